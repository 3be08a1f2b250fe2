/*
 * A map that counts its modifications in its backing record, so that its iterators can tell when it changed under them.
 */
package unnamed;

import java.util.HashMap;

public final class SnapshotMap extends HashMap {
    public final Record backing = new Record();

    public static final class Record {
        public int modCount;
    }

    @Override
    public Object put(Object key, Object value) {
        backing.modCount++;
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        backing.modCount++;
        return super.remove(key);
    }
}
