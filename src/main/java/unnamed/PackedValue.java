/*
 * A two-float value packed in a long (Offset, Size), boxed.
 */
package unnamed;

/**
 * Boxes a packed long so it can stand where an object is needed; equality and hash come from the
 * long alone.
 */
public final class PackedValue {
    public final long packed;

    private PackedValue(long packed) {
        this.packed = packed;
    }

    public static PackedValue box(long packed) {
        return new PackedValue(packed);
    }

    @Override
    public boolean equals(Object other) {
        // Two boxes of the same long are equal, whatever made them.
        return other instanceof PackedValue && ((PackedValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
