/*
 * Binding that creates and updates ScopedNode instances carrying a ScopeCallback. create wires the
 * node to a DataSourceLambda owned by a PlaceholderSlot; update only swaps dataSource on an
 * existing node.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.node.ModifierNodeElement;

import java.lang.invoke.VarHandle;

final class ValueBinding extends ModifierNodeElement {
    public ScopeCallback dataSource;

    @Override
    public final boolean equals(Object other) {
        // Equality uses the reference identity of dataSource, so two bindings match only when they
        // share the same callback object; hashCode needs a non-null dataSource.
        return this == other || other instanceof ValueBinding && dataSource == ((ValueBinding) other).dataSource;
    }

    @Override
    public final Node create() {
        ScopeCallback dataSource = this.dataSource;
        ScopedNode scopedNode = new ScopedNode();
        scopedNode.dataSource = dataSource;
        DataSourceLambda lambda = new DataSourceLambda((byte) 2);
        lambda.node = scopedNode;
        VarHandle.storeStoreFence();
        PlaceholderSlot slot = new PlaceholderSlot();
        slot.owner = lambda;
        scopedNode.attachSlot(slot);
        return scopedNode;
    }

    @Override
    public final void update(Node node) {
        ((ScopedNode) node).dataSource = dataSource;
    }

    @Override
    public final int hashCode() {
        return dataSource.hashCode();
    }

    public ValueBinding() {}
}
