/*
 * TextUnit's members on its packed long: isEm, value, and format (toString).
 */
package unnamed;

public final class TextUnitBits {
    private TextUnitBits() {
    }

    public static boolean isEm(long packed) {
        return (packed & 0xFF00000000L) == 0x200000000L;
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static String format(long packed) {
        long type = packed & 0xFF00000000L;
        return type == 0x100000000L ? value(packed) + ".sp" : type == 0x200000000L ? value(packed) + ".em" : "Unspecified";
    }
}
