/*
 * ComposeUiNode.Companion as a static field (INSTANCE): the code reads it before emitting a layout
 * node, whose constructor Composer.createNode takes from it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiNodeCompanion {
    private ComposeUiNodeCompanion() {
    }

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}
