/*
 * Static helpers; here Kotlin's Iterable.toSet(), List.firstOrNull(), take, single, filter and
 * joinToString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /**
     * Null results both from an empty list and from a list whose first element is null.
     */
    public static <T> T firstOrNull(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /**
     * Keeps matching items in their iteration order in a new list; an empty input gives an empty
     * list.
     */
    public static <T> List<T> filter(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.invoke(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    /**
     * Returns the first count items, or all of them if there are fewer; Kotlin rejects a negative
     * count with IllegalArgumentException.
     */
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    /**
     * Throws when the list is empty or holds more than one element.
     */
    public static <T> T single(List<? extends T> items) {
        return CollectionsKt.single(items);
    }

    /** joinToString with a separator and, where one is given, a transform of each item; the others are left at their defaults (mask). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> items, CharSequence separator, Object prefix, Object postfix, Object transform, int defaults) {
        // Prefix, postfix and limit are fixed whatever is passed; a transform that isn't a
        // Function1 becomes null, so items print as their own strings: [1, 2] with ", " gives "1,
        // 2".
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform instanceof Function1 ? (Function1) transform : null);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> plus(java.util.Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> ArrayList<T> toArrayList(java.util.Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /**
     * Adds item as a single last element, even when it is itself a collection.
     */
    public static List<Object> plus(java.util.Collection<?> items, Object item) {
        return CollectionsKt.plus(items, item);
    }
}
