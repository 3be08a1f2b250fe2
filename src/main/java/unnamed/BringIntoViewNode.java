/*
 * A node that brings a requester's bounds into view (SwitchTask 2): findTarget gives the
 * bounds of target that the requester asks for, in the node's placement, or null.
 */
package unnamed;

public abstract class BringIntoViewNode {
    public Placement placement;

    public static BoundsRect findTarget(BringIntoViewNode node, LayoutNodeBase target, PlacementHint requester) {
        return node.boundsOf(target, requester);
    }

    protected abstract BoundsRect boundsOf(LayoutNodeBase target, PlacementHint requester);
}
