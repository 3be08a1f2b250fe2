/*
 * The node NodeFactory makes: it holds its spec.
 */
package unnamed;

public final class NodeImpl implements NodeHandle {
    public NodeSpec spec;
}
