/*
 * The screens' horizontal padding, in dp.
 */
package unnamed;

public final class Spacing {
    private Spacing() {
    }

    public static final float horizontal = 16.0F;
    public static final float medium = 16.0F;
}
