/*
 * Kotlin's ArrayDeque as the navigator state and JsonCodec read it: size is a field.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public final class EntryDeque extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Refreshed from items after every add and remove, so size() and this field agree.
     */
    public int size;

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        // AbstractList's add(element) calls this with size(), so a plain add appends.
        items.add(index, element);
        size = items.size();
        modCount++;
    }

    @Override
    public Object remove(int index) {
        Object element = items.remove(index);
        size = items.size();
        modCount++;
        return element;
    }

    public Object removeLast() {
        // On an empty deque this becomes remove(-1), which ArrayList rejects with
        // IndexOutOfBoundsException.
        return remove(size - 1);
    }
}
