/*
 * A suspend function object that starts one of two watcher coroutines over a node, with the choice
 * made by the branch byte. Branch 0 wraps the scope and collector in a StateWatchCoroutine and
 * collects through SystemPrompt.collectFlow. Any other value uses a SessionWatchCoroutine.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class FlowCollectContinuation(
    private val node: PointerInputScope,
    private val collector: LongPressHandler,
    private val branch: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (branch) {
            0.toByte() -> poll(scope)
            else -> collectSessions(scope)
        }
    }

    private suspend fun poll(scope: CoroutineScope) {
        val vector = StateWatchCoroutine(scope, collector, null)
        SystemPrompt.collectFlow(node, vector)
    }

    private suspend fun collectSessions(scope: CoroutineScope) {
        // This path casts the node to ScopedNodeImpl, so a node of any other type throws
        // ClassCastException here.
        val vector = SessionWatchCoroutine(scope, collector, null)
        (node as ScopedNodeImpl).collectWith(vector)
    }
}
