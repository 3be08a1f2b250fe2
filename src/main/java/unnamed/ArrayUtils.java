/*
 * Static helpers over arrays; concat is Kotlin's ByteArray.plus, filterNotNull its Array.filterNotNull (kotlin.collections.ArraysKt).
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static <T> java.util.List<T> filterNotNull(T[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
