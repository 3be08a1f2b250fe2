/*
 * A modifier, under the name CreateAdminScreenKt gives the modifiers it builds.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ScreenModifier extends UiModifier {

    public ScreenModifier(Modifier real) {
        super(real);
    }
}
