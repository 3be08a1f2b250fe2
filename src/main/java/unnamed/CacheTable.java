/*
 * The slots of a subcomposed layout that DualModeDelegate trims after placement: the slot map, the
 * index of the slot ids in use, how many of them stay (limit), the eviction target, the filter of
 * slots to dispose, and the store whose pending work holds eviction back.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.collection.MutableVector;

public abstract class CacheTable {
    public int limit;
    public int target;
    public MutableVector<Object> index;
    public MutableScatterMap<Object, Object> slots;
    public Filter filter;
    public Store store;

    /** Disposes the slots past target. */
    public abstract void evict(int target);

    public interface Filter {
        boolean matches(Object key);
    }

    public static final class Store {
        public Object pending;
    }
}
