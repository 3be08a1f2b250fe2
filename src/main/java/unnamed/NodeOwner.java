/*
 * An owner of node entries (SwitchTask 6), made on first use.
 */
package unnamed;

public class NodeOwner {
    public NodeMap entries;
}
