/*
 * Declares two fixed dimension constants, both set to 24 when the class is initialized.
 */
package unnamed;

public abstract class IconDefaults {
    public static final float DefaultIconSize;
    public static final float DefaultIconPadding;

    static {
        final ShapeSize errorToken = ShapeSize.Error;
        final ShapeToken cornerToken = ShapeToken.CornerExtraLarge;
        DefaultIconSize = 24.0f;
        DefaultIconPadding = 24.0f;
    }
}
