/*
 * Kotlin's list helpers under the decompiled code's name: collect gives the items from an index on.
 */
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    public static java.util.List collect(Iterable<?> items, Object unusedFirst, int from, Object unusedLast) {
        return kotlin.collections.CollectionsKt.drop(items, from);
    }
}
