/*
 * A supplier whose behaviour depends on kind: 0 reads a Scroller's value state, 1 asks the
 * Scroller for its value, and any other kind groups an ItemList's items by key into a GroupedMap.
 * source must hold the type that kind expects, or the cast throws.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.JoinedKey;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class EntryMapSupplier implements Action {
    public Object source;
    public final byte kind;

    public EntryMapSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Scroller) this.source).valueState.getValue();
            case 1:
                return ((Scroller) this.source).readValue();
            default:
                ArrayList list = ((ItemList) this.source).items;
                int size = list.size();
                MutableScatterMap map = new MutableScatterMap(size);
                int count = list.size();
                // Items sharing a key are collected into one group.
                for (int i = 0; i < count; i++) {
                    KeyedItem item = (KeyedItem) list.get(i);
                    Object value = item;
                    Object key;
                    // With a secondary key, the map key is the pair, so items that share a key but
                    // differ in secondary key land in separate groups.
                    if (item.secondaryKey != null) {
                        key = new JoinedKey(item.key, item.secondaryKey);
                    } else {
                        key = item.key;
                    }
                    // A negative slot means the key is absent and holds the complement of the
                    // insertion index; for example, -4 means insert at 3.
                    int slot = map.findInsertIndex(key);
                    boolean absent = slot < 0;
                    Object existing = absent ? null : map.values[slot];
                    // The first item for a key is stored alone, a second wraps both in a group of
                    // two, and later ones are appended. For keys A, B, A, key A ends up with group
                    // [item0, item2] and key B with item1.
                    if (existing != null) {
                        if (existing instanceof MutableObjectList) {
                            MutableObjectList group = (MutableObjectList) existing;
                            group.add(value);
                            value = group;
                        } else {
                            Object[] emptyArray = ObjectArrays.EMPTY;
                            MutableObjectList group2 = new MutableObjectList(2);
                            group2.add(existing);
                            group2.add(value);
                            value = group2;
                        }
                    }
                    if (absent) {
                        int insertAt = ~slot;
                        map.keys[insertAt] = key;
                        map.values[insertAt] = value;
                    } else {
                        map.values[slot] = value;
                    }
                }
                GroupedMap grouped = new GroupedMap();
                grouped.map = map;
                VarHandle.storeStoreFence();
                return grouped;
        }
    }
}
