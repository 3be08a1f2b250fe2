/*
 * A node coordinator: the scope its children are placed in, and its lookahead counterpart when it has one.
 */
package unnamed;

public final class RenderNode {
    public RenderNode lookahead;
    public Object placementScope;
}
