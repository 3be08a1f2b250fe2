/*
 * A modifier node that delegates to other nodes (DelegatingNode); attachSlot adds one.
 */
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public abstract class ModifierNodeBase extends DelegatingNode {
    public final void attachSlot(PlaceholderSlot slot) {
        delegate(slot);
    }
}
