/*
 * The links of Compose's modifier-node chain that Compose keeps internal to its module, read for
 * NestedScrollNode's walk up the tree: a node's parent, child, kind set and its children's kind
 * set, a delegating node's first delegate, a layout node's parent and the head and tail of its
 * node chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;

public final class NodeLinks {
    private NodeLinks() {
    }

    public static Modifier.Node parent(Modifier.Node node) {
        return node.getParent$ui_release();
    }

    public static Modifier.Node child(Modifier.Node node) {
        return node.getChild$ui_release();
    }

    public static int kindSet(Modifier.Node node) {
        return node.getKindSet$ui_release();
    }

    public static int aggregateChildKindSet(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    public static Modifier.Node delegate(DelegatingNode node) {
        return node.getDelegate$ui_release();
    }

    public static Object layoutNode(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }

    public static Object parentLayoutNode(Object layoutNode) {
        return ((LayoutNode) layoutNode).getParent$ui_release();
    }

    public static Modifier.Node head(Object layoutNode) {
        return ((LayoutNode) layoutNode).getNodes$ui_release().getHead$ui_release();
    }

    public static Modifier.Node tail(Object layoutNode) {
        return ((LayoutNode) layoutNode).getNodes$ui_release().getTail$ui_release();
    }
}
