/*
 * A DisposableEffect body over a held state and its key; kind 14 clears the held value when the key leaves.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class StatePairLambda implements BooleanCallback {
    public final byte kind;
    public ToggleHolder holder;
    public GestureKey key;

    public StatePairLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ToggleHolder held = holder;
        return (DisposableEffectResult) () -> held.setValue(null);
    }
}
