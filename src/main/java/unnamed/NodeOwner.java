/*
 * The root of a focus walk (ActionRunner case 6), standing for Compose's internal owner node: its
 * first focus node, the node its context reads, and detaching it.
 */
package unnamed;

public abstract class NodeOwner {
    public ModifierNodeImpl contextNode;

    public abstract ModifierNodeImpl head();

    public abstract void detach();
}
