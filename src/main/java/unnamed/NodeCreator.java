/*
 * Makes the node for a spec (NodeFactory is the shared one).
 */
package unnamed;

public interface NodeCreator {
    NodeHandle createNode(NodeSpec spec);
}
