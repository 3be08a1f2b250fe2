/*
 * A KeyedModifierNode subclass whose traverseKey() always returns PlaceholderSlotKey.KEY and which carries one o field.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

public final class PlaceholderSlot extends KeyedModifierNode implements TraversableByKey {
    public NestedScrollDispatcher nestedScrollDispatcher;

    @Override
    public final Object traverseKey() {
        return PlaceholderSlotKey.KEY;
    }
}
