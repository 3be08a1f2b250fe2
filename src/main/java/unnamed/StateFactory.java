/*
 * Static helpers that make state holders; stateOf is Kotlin's MutableStateFlow(value).
 */
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static <T> ObservableValue<T> stateOf(T value) {
        return new ObservableValue<>(value);
    }
}
