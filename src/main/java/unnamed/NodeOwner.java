/*
 * An owner of node entries (SwitchTask 6), and the root of a focus walk (ActionRunner case 6),
 * standing for Compose's internal owner node: its first focus node, the node its context reads,
 * and detaching it.
 */
package unnamed;

public abstract class NodeOwner {
    public NodeMap entries;
    public ModifierNodeImpl contextNode;

    public abstract ModifierNodeImpl head();

    public abstract void detach();
}
