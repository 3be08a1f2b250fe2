/*
 * What a NodeHost is measured for: the layout node.
 */
package unnamed;

public final class ScreenHost {
    public ScreenNode node;
}
