/*
 * Two ints packed in one long (Bits.packInts), boxed.
 */
package unnamed;

public final class IntPair {
    public final long packed;

    public IntPair(long packed) {
        this.packed = packed;
    }

    public static Object box(long packed) {
        return new IntPair(packed);
    }
}
