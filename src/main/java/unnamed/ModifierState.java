/*
 * A modifier, under the name RenderAction gives the one of its kind 1.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierState extends UiModifier {
    public ModifierState(Modifier real) {
        super(real);
    }
}
