/*
 * Kotlin's list helpers (first, last, lastOrNull, plus) under the decompiled code's name.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Delegates list access and concatenation to Kotlin's collection functions, taking raw Java lists.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    /**
     * Kotlin's first and last throw NoSuchElementException on an empty list.
     */
    public static Object first(List<?> list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List<?> list) {
        return CollectionsKt.last(list);
    }

    /**
     * Gives null for an empty list instead of throwing.
     */
    public static Object lastOrNull(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /**
     * Returns a new list with first's elements and then second's.
     */
    public static List plus(java.util.Collection<?> first, Iterable<?> second) {
        return CollectionsKt.plus((java.util.Collection<Object>) first, (Iterable<Object>) second);
    }
}
