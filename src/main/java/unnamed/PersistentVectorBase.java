/*
 * kotlinx.collections.immutable's AbstractPersistentList (inside Compose) under the names the vector
 * copies give its operations: each change returns a new list.
 */
package unnamed;

import java.util.Collection;

public abstract class PersistentVectorBase extends kotlin.collections.AbstractList {
    public abstract PersistentVectorBase insertAt(int index, Object value);

    public abstract PersistentVectorBase append(Object value);

    public abstract PersistentVectorBase appendAll(Collection elements);

    public abstract PersistentVectorBuilder newBuilder();

    public abstract PersistentVectorBase filter(ElementPredicate predicate);

    public abstract PersistentVectorBase removeAt(int index);

    public abstract PersistentVectorBase setAt(int index, Object value);
}
