/*
 * The layout node factory the node calls use (Composer.createNode makes ComposeUiNodes).
 */
package unnamed;

public final class NodeFactories {
    private NodeFactories() {
    }

    public static final Object DEFAULT = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
}
