/*
 * A layout node's owner (Compose's requireOwner), which says whether layout bounds are shown.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

import java.util.Objects;

public final class LayoutDebug {
    private LayoutDebug() {
    }

    public static Owner of(LayoutNode layoutNode) {
        return Objects.requireNonNull(layoutNode.owner, "LayoutNode should be attached to an owner");
    }
}
