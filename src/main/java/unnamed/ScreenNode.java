/*
 * A layout node: its chain of modifier nodes.
 */
package unnamed;

public final class ScreenNode {
    public NodeChain chain;
}
