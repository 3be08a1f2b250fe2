/*
 * A modifier node with an owner and a key (traverseKey) that tells its kind apart; PlaceholderSlot is one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class KeyedModifierNode extends Modifier.Node {
    public Object owner;

    public abstract Object traverseKey();
}
