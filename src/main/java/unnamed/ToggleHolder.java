/*
 * A Compose state (MutableState) under another name the decompiled code gives it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Compose MutableState so that ObservableState callers can read and write it. Every member
 * goes straight to the wrapped state, and component1 and component2 give the value and its setter
 * for destructuring.
 */
public final class ToggleHolder implements ObservableState {
    public final MutableState<Object> real;

    public ToggleHolder(MutableState<Object> real) {
        this.real = real;
    }

    /** A new state holding value. */
    public static ToggleHolder of(Object value) {
        // Because of the structural equality policy, setting a value equal to the current one does
        // not count as a change, so readers are not recomposed.
        return new ToggleHolder(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public void setValue(Object value) {
        real.setValue(value);
    }

    @Override
    public Object component1() {
        return real.getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return real.component2();
    }
}
