/*
 * What ConditionalEmitter's branches hold (kotlinx.coroutines' flow operators and a Compose scroll
 * check, whose own classes are internal to their libraries): the latest value's job (collectLatest),
 * its block, the cancellation of the previous one, the flags, the scroll snapshot, and the
 * collection of a value in another context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class JobHolder {
    @JvmField var job: Job? = null
}

class BooleanHolder {
    @JvmField var value = false
}

typealias FlagState = MutableState<Boolean>

class CollectorCancelledException : CancellationException("Child of the scoped flow was cancelled")

/** The block of the latest value, run in its own job. */
class LatestValueCoroutine(
    private val block: suspend (Any?) -> Unit,
    private val value: Any?,
    private val scope: CoroutineScope,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block(value)
}

/** The list's first visible item (anchor) and its scroll offset. */
class ScrollSnapshot(@JvmField val anchor: Anchor, @JvmField val offset: State<Any?>) {
    fun interface Anchor {
        fun current(): Any?
    }
}

/** Runs block with value in newContext (the downstream collector of a flowOn). */
@Suppress("UNCHECKED_CAST")
suspend fun withContextUndispatched(newContext: CoroutineContext, value: Any?, countOrElement: Any?, block: Any): Any? =
    withContext(newContext) { (block as suspend (Any?) -> Any?)(value) }
