/*
 * An immutable list of at most 32 elements held in one array. Every change returns a new object
 * and leaves the current buffer untouched. When an insert or append would pass 32 elements, it
 * returns a PersistentVectorTail that keeps a full 32-slot buffer and starts a new tail array.
 * Bulk appends that do not fit go through a builder instead.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVectorLeaf extends PersistentVectorBase {
    public static final PersistentVectorLeaf EMPTY = new PersistentVectorLeaf(new Object[0]);

    public final Object[] buffer;

    public PersistentVectorLeaf(final Object[] buffer) {
        this.buffer = buffer;
    }
    @Override
    public final int getSize() {
        return this.buffer.length;
    }
    @Override
    public final PersistentVectorBase insertAt(final int index, final Object value) {
        final Object[] buffer = this.buffer;
        RangeUtils.checkPositionIndex(index, buffer.length);
        if (index == buffer.length) {
            return append(value);
        }
        // For a leaf with fewer than 32 elements, elements before index are copied as they are,
        // elements from index onward move up one slot, and the new value fills the gap.
        if (this.buffer.length < 32) {
            final Object[] buffer2 = this.buffer;
            final Object[] newBuffer = new Object[buffer2.length + 1];
            ArrayOps.copyIntoDefault(buffer2, newBuffer, 0, index, 6);
            final Object[] buffer3 = this.buffer;
            ArrayOps.copyInto(buffer3, newBuffer, index + 1, index, buffer3.length);
            newBuffer[index] = value;
            return new PersistentVectorLeaf(newBuffer);
        }
        // For a full leaf, elements from index move up within a same-length copy, so the old last
        // element drops out and becomes tail[0]. For example, inserting at 5 shifts elements 5 to
        // 30 to slots 6 to 31, and the size becomes 33.
        final Object[] newBuffer2 = Arrays.copyOf(this.buffer, this.buffer.length);
        final Object[] buffer4 = this.buffer;
        ArrayOps.copyInto(buffer4, newBuffer2, index + 1, index, buffer4.length - 1);
        newBuffer2[index] = value;
        final Object lastElement = this.buffer[31];
        final Object[] newTail = new Object[32];
        newTail[0] = lastElement;
        return new PersistentVectorTail(newBuffer2, newTail, this.buffer.length + 1, 0);
    }
    @Override
    public final PersistentVectorBase append(final Object value) {
        if (this.buffer.length < 32) {
            final Object[] buffer = Arrays.copyOf(this.buffer, this.buffer.length + 1);
            buffer[this.buffer.length] = value;
            return new PersistentVectorLeaf(buffer);
        }
        // A full leaf stays as the first 32-slot buffer, and the value opens a fresh tail with a
        // total size of 33.
        final Object[] newTail = new Object[32];
        newTail[0] = value;
        return new PersistentVectorTail(this.buffer, newTail, this.buffer.length + 1, 0);
    }
    @Override
    public final PersistentVectorBase appendAll(final Collection elements) {
        // If the combined size is at most 32, the elements are copied straight into a grown array
        // in iteration order; otherwise the builder does the work.
        if (this.buffer.length + elements.size() <= 32) {
            final Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length + elements.size());
            int index = this.buffer.length;
            final Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                final Object item = iterator.next();
                int slot = index++;
                newBuffer[slot] = item;
            }
            return new PersistentVectorLeaf(newBuffer);
        }
        final PersistentVectorBuilder builder = newBuilder();
        builder.addAll(elements);
        return builder.build();
    }
    @Override
    public final PersistentVectorBuilder newBuilder() {
        return new PersistentVectorBuilder(this, null, this.buffer, 0);
    }
    /**
     * Elements for which the predicate returns true are removed. The buffer is copied only at the
     * first match, whose index becomes the write position. For example, [a,b,c,d] with only b
     * matching gives count 1, then c and d are written to slots 1 and 2, and the result is
     * [a,c,d].
     */
    @Override
    public final PersistentVectorBase filter(final ElementPredicate predicate) {
        int count = this.buffer.length;
        Object[] result = this.buffer;
        boolean isInitialized = false;
        int initialSize = this.buffer.length;
        for (int index = 0; index < initialSize; index++) {
            final Object value = this.buffer[index];
            if ((boolean) predicate.invoke(value)) {
                if (!isInitialized) {
                    result = Arrays.copyOf(this.buffer, this.buffer.length);
                    isInitialized = true;
                    count = index;
                }
            } else if (isInitialized) {
                int slot = count++;
                result[slot] = value;
            }
        }
        // With no matches, the same instance is returned; if every element matched, the result is
        // the shared EMPTY.
        if (count == this.buffer.length) {
            return this;
        }
        if (count == 0) {
            return EMPTY;
        }

        return new PersistentVectorLeaf(ArrayOps.copyOfRange(result, 0, count));
    }
    @Override
    public final Object get(final int index) {
        RangeUtils.checkElementIndex(index, getSize());
        return this.buffer[index];
    }
    @Override
    public final PersistentVectorBase removeAt(final int index) {
        final Object[] buffer = this.buffer;
        RangeUtils.checkElementIndex(index, buffer.length);
        // Removing the only element returns the shared EMPTY instead of a new zero-length leaf.
        if (this.buffer.length == 1) {
            return EMPTY;
        }
        final Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length - 1);
        // Elements after index move down one slot into the shortened copy.
        ArrayOps.copyInto(buffer, newBuffer, index, index + 1, buffer.length);
        return new PersistentVectorLeaf(newBuffer);
    }
    @Override
    public final PersistentVectorBase setAt(final int index, final Object value) {
        RangeUtils.checkElementIndex(index, getSize());
        final Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length);
        newBuffer[index] = value;
        return new PersistentVectorLeaf(newBuffer);
    }
    @Override
    public final int indexOf(final Object element) {
        return ArrayOps.indexOf(this.buffer, element);
    }
    @Override
    public final int lastIndexOf(final Object element) {
        Object[] elementData = this.buffer;
        int index = elementData.length;
        // Scans from the end. A null element is matched by identity, and anything else by equals,
        // so the result is -1 when nothing matches.
        if (element == null) {
            while (true) {
                if (--index < 0) {
                    return -1;
                }
                if (elementData[index] == null) {
                    return index;
                }
            }
        } else {
            while (true) {
                if (--index < 0) {
                    return -1;
                }
                if (element.equals(elementData[index])) {
                    return index;
                }
            }
        }
    }
    @Override
    public final ListIterator listIterator(final int index) {
        RangeUtils.checkPositionIndex(index, this.buffer.length);
        final BufferIterator iterator = new BufferIterator(index, this.buffer.length, (byte) 0);
        iterator.buffer = this.buffer;
        // The fence orders the write of the buffer into the iterator before the iterator is
        // returned.
        VarHandle.storeStoreFence();
        return iterator;
    }
}
