/*
 * An iterator (kind 0: over the buffer, like kotlinx.collections.immutable's BufferIterator), on
 * Compose's copy of the library's list iterator.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator;

import java.util.NoSuchElementException;

/**
 * Moves over buffer with the index kept by the base class, which points between elements; hasNext
 * and hasPrevious bound it by 0 and size.
 */
public final class BufferIterator extends AbstractListIterator {
    public final byte kind;
    public Object[] buffer;

    public BufferIterator(int index, int size, byte kind) {
        super(index, size);
        this.kind = kind;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index is moved first and the slot just passed is read, so with index 2, next returns
        // buffer[2] and leaves the index at 3.
        setIndex(getIndex() + 1);
        return buffer[getIndex() - 1];
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // This mirrors next: index 3 becomes 2 and buffer[2] comes back, so next and then previous
        // return the same element twice.
        setIndex(getIndex() - 1);
        return buffer[getIndex()];
    }
}
