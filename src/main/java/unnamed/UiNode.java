/*
 * The layout node's constructor (ComposeUiNode.Constructor) under the name AnimatedSwitchContent gives it.
 */
package unnamed;

public final class UiNode {
    private UiNode() {
    }

    public static final Trace2 COMPANION = Trace2.CONSTRUCTOR;
}
