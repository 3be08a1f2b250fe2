/*
 * A layout node as ActionRunner's case 6 climbs it (Compose keeps LayoutNode internal): its
 * modifier chain and its parent.
 */
package unnamed;

public abstract class LayoutTreeNode {
    public ModifierChain coordinator;

    public abstract LayoutTreeNode parent();
}
