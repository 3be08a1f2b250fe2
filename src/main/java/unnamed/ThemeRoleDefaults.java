/*
 * Names Primary as the default ThemeRole variant for theme defaults.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ThemeRoleDefaults {
    public static final ColorSchemeKeyTokens DEFAULT_VARIANT = ColorSchemeKeyTokens.Primary;

    static {
        ShapeKeyTokens cornerShape = ShapeKeyTokens.CornerExtraLarge;
    }
}
