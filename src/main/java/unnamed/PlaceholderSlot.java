/*
 * An ie1 subclass whose s() always returns ns2.a and which carries one o field.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

public final class PlaceholderSlot extends ie1 implements cy2 {
    public NestedScrollDispatcher nestedScrollDispatcher;

    @Override
    public final Object s() {
        return ns2.a;
    }
}
