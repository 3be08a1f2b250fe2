/*
 * The scope a produceState producer runs in (ProduceStateScope): the state it writes, and the
 * coroutine context of the effect that runs it.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedFlowCollector(
    private val state: ObservableState,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<Any?>, androidx.compose.runtime.MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing =
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
}
