/*
 * Text sizes packed as TextUnit's long (the form ComposeBridge.textUnit reads).
 */
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return 0x1_0000_0000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
