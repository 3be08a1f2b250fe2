/*
 * kotlinx.collections.immutable's PersistentVector (more than 32 elements: a root of full buffers
 * and a tail), handed to Compose's copy of the library; each change wraps the real result.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVector;

import java.util.Collection;
import java.util.ListIterator;

/**
 * Wraps a persistent list from Compose's copy of the library behind PersistentVectorBase. Reads go
 * straight to that list. Every change returns a new wrapper around the list the library hands back
 * and leaves this one as it was.
 */
public final class PersistentVectorTail extends PersistentVectorBase {
    public final PersistentList vector;

    /**
     * Builds the library's vector directly from its root buffers, tail, element count and shift.
     */
    public PersistentVectorTail(Object[] root, Object[] tail, int size, int shift) {
        this(new PersistentVector(root, tail, size, shift));
    }

    public PersistentVectorTail(PersistentList vector) {
        this.vector = vector;
    }

    @Override
    public int getSize() {
        return vector.size();
    }

    @Override
    public Object get(int index) {
        return vector.get(index);
    }

    @Override
    public ListIterator listIterator(int index) {
        return vector.listIterator(index);
    }

    @Override
    public PersistentVectorBase insertAt(int index, Object value) {
        // Index may equal the size, which inserts at the end, as list insertion allows.
        return new PersistentVectorTail(vector.add(index, value));
    }

    @Override
    public PersistentVectorBase append(Object value) {
        return new PersistentVectorTail(vector.add(value));
    }

    @Override
    public PersistentVectorBase appendAll(Collection elements) {
        return new PersistentVectorTail(vector.addAll(elements));
    }

    @Override
    public PersistentVectorBuilder newBuilder() {
        // The builder starts from this list's elements; PersistentVectorBuilder's constructor does
        // not read the null arrays or the zero shift.
        return new PersistentVectorBuilder(this, null, null, 0);
    }

    @Override
    public PersistentVectorBase filter(ElementPredicate predicate) {
        // Despite the name, elements the predicate accepts are removed and the rest kept.
        return new PersistentVectorTail(vector.removeAll(predicate));
    }

    @Override
    public PersistentVectorBase removeAt(int index) {
        return new PersistentVectorTail(vector.removeAt(index));
    }

    @Override
    public PersistentVectorBase setAt(int index, Object value) {
        return new PersistentVectorTail(vector.set(index, value));
    }
}
