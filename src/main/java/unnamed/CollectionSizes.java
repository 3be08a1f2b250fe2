/*
 * The size of an Iterable that is a Collection, else a default (Kotlin's collectionSizeOrDefault).
 */
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> items, int otherwise) {
        return items instanceof Collection ? ((Collection<?>) items).size() : otherwise;
    }
}
