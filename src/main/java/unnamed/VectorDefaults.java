/*
 * The default path fill type of a vector (PathFillType.NonZero).
 */
package unnamed;

public final class VectorDefaults {
    private VectorDefaults() {
    }

    public static final int defaultFillType = 0;
    public static final int fillType = 0;
}
