/*
 * StateCollector's work: its source is a flow whose values go through content to handler, a flow
 * collector; the receiver is the collecting coroutine's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias StateSource = Flow<Any?>
typealias StateHandler = FlowCollector<Any?>
typealias CollectionScope = CoroutineScope

internal object StateCollectorSupport {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun collect(receiver: CollectionScope, scope: CoroutineScope, source: StateSource, handler: StateHandler, content: Function1<*, *>) =
        source.collect { handler.emit((content as (Any?) -> Any?)(it)) }
}
