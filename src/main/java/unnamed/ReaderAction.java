/*
 * Reads a value when called (kind 0: the current value of an animation's state).
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ReaderAction implements Action {
    public final byte kind;
    public AnimState source;

    public ReaderAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((State<?>) source.real).getValue();
    }
}
