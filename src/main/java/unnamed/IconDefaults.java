/*
 * Declares two fixed dimension constants, both set to 24 when the class is initialized.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class IconDefaults {
    public static final float DefaultIconSize;
    public static final float DefaultIconPadding;

    static {
        final ColorSchemeKeyTokens errorToken = ColorSchemeKeyTokens.Error;
        final ShapeKeyTokens cornerToken = ShapeKeyTokens.CornerExtraLarge;
        DefaultIconSize = 24.0f;
        DefaultIconPadding = 24.0f;
    }
}
