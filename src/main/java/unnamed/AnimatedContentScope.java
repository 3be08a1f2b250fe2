/*
 * A modifier, under the name AnimatedSwitchContent gives its graphics layer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class AnimatedContentScope extends UiModifier {
    public AnimatedContentScope(Modifier real) {
        super(real);
    }
}
