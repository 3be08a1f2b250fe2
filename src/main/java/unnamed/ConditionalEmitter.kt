/*
 * A FlowCollector whose three untyped fields hold different objects depending on the branch byte.
 * The fields must be assigned with the types that branch expects before the first emit, or the
 * casts throw. Branch 0 cancels and restarts a job for each value. Branch 1 writes a boolean into
 * a flag state. Branch 2 drops leading values. Any other branch runs the block through
 * withContextUndispatched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ConditionalEmitter(private val branch: Byte) : FlowCollector<Any?> {
    /**
     * Holds a JobHolder, FlagState, BooleanHolder or CoroutineContext, depending on the branch.
     */
    var flag: Any? = null
    /**
     * Holds the launch scope, a scroll snapshot or the downstream collector, depending on the
     * branch. For other branches it is passed through unchanged.
     */
    var source: Any? = null
    /**
     * Holds the per-value block, a state containing a two-argument check, the drop test or a
     * SuspendBlock, depending on the branch.
     */
    var predicate: Any? = null

    override suspend fun emit(value: Any?) {
        when (branch) {
            0.toByte() -> {
                // Cancel and await the previous job before starting one for the latest value
                val holder = flag as JobHolder
                val previous = holder.job
                if (previous != null) {
                    previous.cancel(CollectorCancelledException())
                    // join waits for the cancelled job to finish, so blocks for two values never
                    // run at the same time.
                    previous.join()
                }
                val scope = source as CoroutineScope
                // UNDISPATCHED starts the new block at once in the caller's thread and keeps it
                // there until its first suspension.
                holder.job = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestValueCoroutine(predicate as suspend (Any?) -> Unit, value, scope, null, 1.toByte()),
                )
            }

            1.toByte() -> {
                val scroller = flag as FlagState
                val snapshot = source as ScrollSnapshot

                val hasMore = value as Boolean

                scroller.value =
                    if (hasMore) {
                        // The check is read from the state on every emission, so it always uses
                        // the latest function.
                        val check = (predicate as androidx.compose.runtime.State<*>).value as (Any?, Any?) -> Any?
                        check(snapshot.anchor.current(), snapshot.offset.value) as Boolean
                    } else {
                        // A false value sets the flag directly and skips the check entirely.
                        false
                    }
            }

            2.toByte() -> {
                // Drops values while the predicate holds, then passes everything through
                val downstream = source as FlowCollector<Any?>
                val matched = flag as BooleanHolder
                // Once a value has passed, the shared holder stays true and every later value goes
                // straight downstream.
                if (matched.value) {
                    downstream.emit(value)
                    return
                }
                // For example, with a test of x < 3, the inputs 1, 2, 5, 1 produce 5 and then 1.
                val drop = (predicate as suspend (Any?) -> Any?)(value) as Boolean
                if (drop) {
                    return
                }
                matched.value = true
                downstream.emit(value)
            }

            else -> {
                withContextUndispatched(flag as CoroutineContext, value, source, predicate as SuspendBlock)
            }
        }
    }
}
