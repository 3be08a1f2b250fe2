/*
 * kotlinx.collections.immutable's PersistentVectorBuilder over a vector copy, handed to Compose's
 * copy of the library: root, tail and shift are the vector's own arrays, which the real builder
 * takes from the vector itself. build() builds the list.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;

import java.util.Collection;

public final class PersistentVectorBuilder {
    public final PersistentList.Builder builder;

    public PersistentVectorBuilder(PersistentVectorBase vector, Object[] root, Object[] tail, int shift) {
        this.builder = ExtensionsKt.toPersistentList(vector).builder();
    }

    public boolean addAll(Collection elements) {
        return builder.addAll(elements);
    }

    public PersistentVectorBase build() {
        return new PersistentVectorTail(builder.build());
    }
}
