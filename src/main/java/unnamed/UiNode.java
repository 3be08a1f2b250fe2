/*
 * The layout node's constructor (ComposeUiNode.Constructor) under the name AnimatedSwitchContent gives it.
 */
package unnamed;

public final class UiNode {
    private UiNode() {
    }

    public static final UiNodeConstructor COMPANION = UiNodeConstructor.CONSTRUCTOR;
}
