/*
 * Shared dp icon sizes built through DpSizes: 16 small, 22 medium, 30 large, and a zero size.
 */
package unnamed;

public abstract class IconSizes {
    public static final float MediumIconSize = DpSizes.of(22.0f);
    public static final float LargeIconSize = DpSizes.of(30.0f);
    public static final float SmallIconSize = DpSizes.of(16.0f);
    public static final float ZeroSize = DpSizes.zero();
    
    static {
        DpSizes.of(10.0f);
        DpSizes.zero();
    }
}
