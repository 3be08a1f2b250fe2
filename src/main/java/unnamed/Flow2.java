/*
 * A modifier, under the name CreateAdminScreenKt gives the modifiers it builds.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class Flow2 extends UiModifier {

    public Flow2(Modifier real) {
        super(real);
    }
}
