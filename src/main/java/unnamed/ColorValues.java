/*
 * Colours as packed longs (Color.value).
 */
package unnamed;

public final class ColorValues {
    private ColorValues() {
    }

    public static final long black = 0xFF000000L << 32;
}
