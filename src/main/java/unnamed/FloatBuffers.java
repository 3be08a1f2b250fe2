/*
 * Provides a shared zero-length float array, EMPTY_FLOATS, assigned once in the static
 * initializer.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

import java.util.Arrays;

public abstract class FloatBuffers {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] metadata = ScatterMapKt.EmptyGroup;
        int size = ScatterMapKt.unloadedCapacity(0);
        // Capacity is 0 for size 0, otherwise at least 7; for capacity 7 the length is (22 & −8)
        // >> 3 = 2 words.
        int capacity = size > 0 ? Math.max(7, ScatterMapKt.normalizeCapacity(size)) : 0;
        if (capacity != 0) {
            int length = ((capacity + 15) & (-8)) >> 3;
            metadata = new long[length];
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        // mark the slot right after the last one in the metadata words
        int index = capacity >> 3;
        int shift = (capacity & 7) << 3;
        long mask = 255L << shift;
        metadata[index] = (metadata[index] & ~mask) | mask;
        float[] values = new float[capacity];
        EMPTY_FLOATS = new float[0];
    }
}
