/*
 * A NodeOwner's entry for one node (SwitchTask 6); pending until the node's content has run.
 */
package unnamed;

public final class Entry {
    public final NodeOwner owner;
    public boolean pending = true;

    public Entry(NodeOwner owner) {
        this.owner = owner;
    }
}
