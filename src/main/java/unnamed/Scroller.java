/*
 * A value held in a Compose state, read directly (valueState) or through its owner (readValue):
 * EntryMapSupplier kinds 0 and 1.
 */
package unnamed;

import androidx.compose.runtime.State;

public abstract class Scroller {
    public State<?> valueState;

    public abstract Object readValue();
}
