/*
 * Static helpers over arrays; concat is Kotlin's ByteArray.plus, listOfNotNull Kotlin's
 * listOfNotNull(vararg), filterNotNull its Array.filterNotNull (kotlin.collections.ArraysKt).
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static <T> List<T> listOfNotNull(T[] items) {
        return CollectionsKt.listOfNotNull(items);
    }

    public static <T> List<T> filterNotNull(T[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
