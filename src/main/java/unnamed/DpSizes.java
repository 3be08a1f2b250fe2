/*
 * Dp values as the compiled Compose code makes them: a Dp is its float.
 */
package unnamed;

public final class DpSizes {
    private DpSizes() {
    }

    public static float of(float value) {
        return value;
    }

    public static float zero() {
        return 0.0f;
    }
}
