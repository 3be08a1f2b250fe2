/*
 * Names Primary as the default ThemeRole variant for theme defaults.
 */
package unnamed;

public abstract class ThemeDefaults2 {
    public static final ThemeRole DEFAULT_VARIANT = ThemeRole.Primary;

    static {
        ShapeScale cornerShape = ShapeScale.CornerExtraLarge;
    }
}
