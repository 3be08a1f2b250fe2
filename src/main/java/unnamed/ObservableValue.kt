/*
 * A MutableStateFlow under the name the app's Java code gives it; updateIfEqual(expected, value)
 * sets the value when it equals expected, or always for a null expected.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ObservableValue<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), FlowSource<T> {
    fun updateIfEqual(expected: T?, value: T) {
        if (expected == null) this.value = value else compareAndSet(expected, value)
    }
}
