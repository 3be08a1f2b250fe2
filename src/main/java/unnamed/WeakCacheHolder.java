/*
 * Holds only the static constant INITIAL_CAPACITY, set to 0.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class WeakCacheHolder {
    public static final int INITIAL_CAPACITY;

    static {
        INITIAL_CAPACITY = 0;
        new WeakHashMap<>(0);
    }
}
