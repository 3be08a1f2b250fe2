/*
 * TextUnit's members under their obfuscated names: e is isEm, d the value, f toString.
 */
package unnamed;

public final class uv2 {
    private uv2() {
    }

    public static boolean e(long packed) {
        return (packed & 0xFF00000000L) == 0x200000000L;
    }

    public static float d(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static String f(long packed) {
        long type = packed & 0xFF00000000L;
        return type == 0x100000000L ? d(packed) + ".sp" : type == 0x200000000L ? d(packed) + ".em" : "Unspecified";
    }
}
