/*
 * A modifier node (Compose's Modifier.Node) under the decompiled code's name.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNodeBase extends Modifier.Node {
}
