/*
 * listOfNotNull(...) over an array, under the name DestinationItemRenderer gives it.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
