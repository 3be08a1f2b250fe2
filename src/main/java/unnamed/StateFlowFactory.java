/*
 * Kotlin's MutableStateFlow(value).
 */
package unnamed;

/**
 * Wraps the given value in a new ObservableValue, so each call makes a fresh holder.
 */
public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static <T> ObservableValue<T> stateOf(T value) {
        return new ObservableValue<>(value);
    }
}
