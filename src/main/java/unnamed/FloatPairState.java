/*
 * Two float states that FloatPairSetter writes together.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public final class FloatPairState {
    public MutableFloatState first;
    public MutableFloatState second;
}
