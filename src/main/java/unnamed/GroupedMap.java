/*
 * Items grouped by key (Compose's multi-value map): one item, or a MutableObjectList of them, per key.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

public final class GroupedMap {
    public MutableScatterMap<Object, Object> map;
}
