/*
 * A modifier that fills the available size or width, under the name CreateAdminScreenKt gives it (Sizes.TEXT_STYLE, Sizes.FIELD_STYLE).
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class TextStyleRef extends UiModifier {

    public TextStyleRef(Modifier real) {
        super(real);
    }
}
