/*
 * Static helpers that make state holders; stateOf is Kotlin's MutableStateFlow(value); of and
 * mutableStateOf are Compose's mutableStateOf(value).
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static <T> ObservableValue<T> stateOf(T value) {
        return new ObservableValue<>(value);
    }

    /** A Compose state holder (mutableStateOf) for value. */
    public static ObservableState of(Object value) {
        return ObservableState.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** A state derived from what supplier returns (derivedStateOf), under the name AnimatedSwitchContent gives it. */
    public static ObservableState createState(Action supplier) {
        return StateFactories.derived(supplier);
    }

    public static ObservableState mutableStateOf(Object value) {
        return of(value);
    }
}
