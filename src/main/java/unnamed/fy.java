/*
 * ComposeUiNode.Companion under its obfuscated name (b): the code reads it before emitting a layout
 * node, whose constructor Composer.createNode takes from it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class fy {
    private fy() {
    }

    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
