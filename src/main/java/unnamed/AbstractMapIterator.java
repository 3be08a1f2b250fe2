/*
 * Iterates the entries of a snapshot map (StateMapMutableIterator): the owner map, its entries, and the size expected while iterating.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractMapIterator implements Iterator {
    public final Object map;
    public final Iterator iterator;
    public int expectedSize;

    public AbstractMapIterator(Object map, Map delegate) {
        this.map = map;
        this.iterator = delegate.entrySet().iterator();
        this.expectedSize = delegate.size();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
