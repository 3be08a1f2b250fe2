/*
 * Presents an int array as a read-only Collection whose elements are UIntValue wrappers around the
 * stored ints. Queries read storage directly, and iteration goes through an ArrayIterator over the
 * same array. Every mutating method throws UnsupportedOperationException. storage must be set
 * before use, because size, isEmpty and the lookups dereference it.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntCollection implements Collection, KMappedMarker {
    /**
     * Backing array: its length is the collection size, and the iterator receives this same
     * reference.
     */
    public int[] storage;

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Only UIntValue objects can match; storage {1, 2} contains a UIntValue holding 2 but not
        // the Integer 2.
        return (obj instanceof UIntValue) && ArraysKt.contains(this.storage, ((UIntValue) obj).data);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        // An empty argument is always contained, even when storage itself is empty.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            // Stops at the first element that is not a UIntValue or whose int is absent from
            // storage.
            if (!(obj instanceof UIntValue) || !ArraysKt.contains(this.storage, ((UIntValue) obj).data)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        int[] values = this.storage;
        return (obj instanceof UIntCollection) && values.equals(((UIntCollection) obj).storage);
    }

    @Override // java.util.Collection
    public final int hashCode() {
        // The hash depends on the array contents, so two arrays with the same ints hash alike.
        return Arrays.hashCode(this.storage);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        int[] values = this.storage;
        // The byte selects the iterator variant; the array is assigned after construction and
        // fenced so the write lands before the iterator is returned.
        ArrayIterator iterator = new ArrayIterator((byte) 5);
        iterator.array = values;
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.storage.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        // A null target array fails here, before delegating.
        array.getClass();
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
