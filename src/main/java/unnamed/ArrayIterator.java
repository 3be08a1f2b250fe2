/*
 * Iterates an int array as boxed unsigned ints (kind 5, the only kind used).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks array from index upward and wraps each element in a new UIntValue. array must be set
 * before hasNext or next is called, and index is the cursor both methods share.
 */
public final class ArrayIterator implements Iterator {
    public final byte kind;
    public int[] array;
    public int index;

    public ArrayIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        // Reading past the end throws NoSuchElementException with the offending index as its
        // message.
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        UIntValue value = new UIntValue();
        value.data = array[index++];
        return value;
    }
}
