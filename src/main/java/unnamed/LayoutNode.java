/*
 * The layout node a coordinator belongs to (Compose keeps LayoutNode internal): its lookahead root
 * (modifierChain; null outside a lookahead scope) and the owner it is attached to.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

public final class LayoutNode {
    public Object modifierChain;
    public Owner owner;
}
