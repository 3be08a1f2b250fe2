/*
 * Wraps flow together with the calling coroutine's context in a ScopedFlowCollector and passes it
 * to upstream, suspending until upstream returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateFlowCollector(
    private val upstream: suspend (ScopedFlowCollector) -> Unit,
    private val flow: ObservableState,
    private val kind: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = ScopedFlowCollector(flow, scope.coroutineContext)
        upstream.invoke(collector)
    }
}
