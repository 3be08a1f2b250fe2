/*
 * A modifier, under the name RecomposeAction gives the button's.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class Model extends UiModifier {
    public Model(Modifier real) {
        super(real);
    }
}
