/*
 * Holds a scope, source, handler and content function, and forwards them with the receiver to
 * StateCollectorSupport.collect on each collect call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StateCollector(
    private val scope: CoroutineScope,
    private val source: StateSource,
    private val handler: StateHandler,
    private val content: Function1<*, *>,
) {
    suspend fun collect(receiver: CollectionScope) {
        StateCollectorSupport.collect(receiver, scope, source, handler, content)
    }
}
