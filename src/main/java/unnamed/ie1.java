/*
 * A modifier node with an owner and a key (s) that tells its kind apart; PlaceholderSlot is one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ie1 extends Modifier.Node {
    public Object owner;

    public abstract Object s();
}
