/*
 * Hands one request at a time to whatever watches slot and suspends the caller until that side
 * resumes the stored continuation, returning the value it resumes with.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import java.lang.invoke.VarHandle
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class SerializedRunner {
    lateinit var mutex: Mutex

    // Holds the pending request while its caller is suspended.
    lateinit var slot: ObservableValue<SlotValue?>

    suspend fun runExclusive(request: Request): Any? {
        val slot = this.slot
        val mutex = this.mutex

        // Only one request is published at a time.
        mutex.lock()
        try {
            try {
                // Suspend the caller until the published request is resumed.
                return suspendCancellableCoroutine<Any?> { cont ->
                    val pending = SlotValue()
                    pending.request = request
                    pending.continuation = cont
                    // Orders the request and continuation stores before slot is published, so a
                    // reader of slot sees both fields filled.
                    VarHandle.storeStoreFence()
                    slot.value = pending
                }
            } finally {
                // Runs on resume, failure or cancellation, and before the mutex is released, so
                // the next caller never finds a stale request in slot.
                slot.value = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    companion object {
        @JvmStatic
        suspend fun invoke(runner: SerializedRunner, text: String): Any? {
            val priority = SnackbarDuration.Short
            val request = Request()
            request.text = text
            request.kind = priority
            VarHandle.storeStoreFence()
            return runner.runExclusive(request)
        }
    }
}
