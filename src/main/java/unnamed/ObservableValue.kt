/*
 * A MutableStateFlow under the name the app's Java code gives it.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ObservableValue<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), FlowSource<T>
