/*
 * A modifier that fills the available size or width (Sizes.fillMaxSize, Sizes.fillMaxWidth).
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class FillModifier extends UiModifier {

    public FillModifier(Modifier real) {
        super(real);
    }
}
