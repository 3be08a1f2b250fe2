/*
 * Kotlin's list helpers under the decompiled code's name: collect gives the items from an index on;
 * plus and minus give a set with or without one item.
 */
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    public static java.util.List collect(Iterable<?> items, Object unusedFirst, int from, Object unusedLast) {
        return kotlin.collections.CollectionsKt.drop(items, from);
    }

    public static java.util.Set plus(java.util.Set<?> items, Object item) {
        return kotlin.collections.SetsKt.plus(items, item);
    }

    public static java.util.Set minus(java.util.Set<?> items, Object item) {
        return kotlin.collections.SetsKt.minus(items, item);
    }
}
