/*
 * Kotlin's array helpers (kotlin.collections.ArraysKt) as the vector copy calls them.
 */
package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Static pass-throughs to Kotlin's ArraysKt functions that return the library's result unchanged;
 * the private constructor keeps the class from being instantiated.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto with startIndex left at its default, 0. */
    public static Object[] copyIntoDefault(Object[] source, Object[] destination, int destinationOffset, int endIndex, int defaults) {
        // Copies source elements from 0 up to endIndex, exclusive, into destination starting at
        // destinationOffset; for example, endIndex 3 with offset 2 puts source[0..2] into
        // destination[2..4].
        return ArraysKt.copyInto(source, destination, destinationOffset, 0, endIndex);
    }

    public static Object[] copyOfRange(Object[] source, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(source, fromIndex, toIndex);
    }

    public static int indexOf(Object[] array, Object element) {
        // Matches by equals and yields -1 when element is absent.
        return ArraysKt.indexOf(array, element);
    }
}
