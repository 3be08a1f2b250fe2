/*
 * A node that delegates to a modifier node (Compose's DelegatableNode) under the decompiled code's
 * name.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface NodeFeature extends DelegatableNode {
}
