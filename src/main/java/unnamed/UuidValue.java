/*
 * An immutable 128-bit UUID held as two longs. It is ordered by an unsigned comparison of the high
 * half and then the low half, and printed in the 36-character hyphenated hex form.
 */
package unnamed;

import kotlin.text.Charsets;
import kotlin.uuid.UuidKt;

import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {
    public static final UuidValue NIL = new UuidValue(0, 0);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public UuidValue(long mostBits, long leastBits) {
        this.mostSignificantBits = mostBits;
        this.leastSignificantBits = leastBits;
    }

    @Override
    public final int compareTo(Object other) {
        UuidValue uuidValue = (UuidValue) other;
        long mine = this.mostSignificantBits;
        long theirs = uuidValue.mostSignificantBits;
        // The comparison is unsigned, so a half with its top bit set, such as 0x8000000000000000,
        // sorts after 0x7FFFFFFFFFFFFFFF.
        return mine != theirs ? Long.compareUnsigned(mine, theirs) : Long.compareUnsigned(this.leastSignificantBits, uuidValue.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UuidValue)) {
            return false;
        }
        UuidValue uuidValue = (UuidValue) other;
        return this.mostSignificantBits == uuidValue.mostSignificantBits && this.leastSignificantBits == uuidValue.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // XORing the two halves folds 128 bits into one long before hashing; equal values always
        // produce equal hashes.
        return Long.hashCode(this.leastSignificantBits ^ this.mostSignificantBits);
    }

    @Override
    public final String toString() {
        // Each byte range of a long becomes two hex digits per byte. Ranges of 4, 2, 2, 2 and 6
        // bytes give the 8-4-4-4-12 groups, with '-' (ASCII 45) at indices 8, 13, 18 and 23.
        byte[] bytes = new byte[36];
        UuidKt.formatBytesIntoCommonImpl(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.leastSignificantBits, bytes, 24, 2, 8);
        // Every byte is ASCII, so decoding as UTF-8 yields one character per byte.
        return new String(bytes, Charsets.UTF_8);
    }
}
