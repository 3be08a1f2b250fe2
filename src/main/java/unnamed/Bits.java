/*
 * Bit packing helpers: two ints in one long (the first in the high half).
 */
package unnamed;

public final class Bits {
    private Bits() {
    }

    public static long packInts(int first, int second) {
        return ((long) first << 32) | (second & 0xffffffffL);
    }
}
