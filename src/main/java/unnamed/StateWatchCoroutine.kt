/*
 * Coordinates suspend work around a priority mutex and recognises long presses in a Compose
 * pointer-input scope. mutateWith registers an owner tied to the calling coroutine's Job before it
 * waits for the lock. It clears that owner afterwards only if it is still the current one.
 * awaitLongPress reads the Initial pass for touch and stylus input, starts the handler once the
 * press outlasts the timeout, and then consumes the release.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** Claims this mutex with [priority], then runs [block] on [receiver] while holding its lock. */
suspend fun <T, R> PriorityMutex.mutateWith(
    receiver: T,
    priority: MutationPriority,
    block: suspend T.() -> R,
): R = coroutineScope {
    // The owner carries this scope's Job; coroutineScope always provides one, so the non-null
    // assertion holds.
    val owner = MutationOwner(priority, coroutineContext[Job]!!)
    // The claim happens before waiting on the lock, so it is registered even while another holder
    // still has the lock.
    claim(owner)
    lock.withLock {
        try {
            receiver.block()
        } finally {
            // Release the claim only if no other owner has taken it over meanwhile.
            current.compareAndSet(owner, null)
        }
    }
}

/**
 * Handles one gesture: a touch or stylus press held past the long-press timeout
 * starts [handler] on [scope] and consumes the matching release.
 */
suspend fun AwaitPointerEventScope.awaitLongPress(scope: CoroutineScope, handler: LongPressHandler) {
    // The handler receives this flow, and the finally block always sets it back to false when the
    // gesture ends.
    val pressed = MutableStateFlow(false)
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    val pass = PointerEventPass.Initial
    val type = awaitFirstDown(pass = pass).type
    // Mouse and other pointer types return at once, without waiting for a release.
    if (type != PointerType.Touch && type != PointerType.Stylus) return
    try {
        try {
            // A release within the timeout is a plain tap.
            withTimeout(longPressTimeout) { waitForUpOrCancellation(pass = pass) }
        } catch (timeout: PointerEventTimeoutCancellationException) {
            // UNDISPATCHED runs the handler on this thread until its first suspension, before the
            // release wait below begins.
            pressed.value = true
            scope.launch(start = CoroutineStart.UNDISPATCHED) { handler.onLongPress(pressed) }
            // Consuming the release keeps other pointer handlers from treating the long press as a
            // tap; a cancelled gesture returns null, so nothing is consumed.
            waitForUpOrCancellation(pass = pass)?.consume()
        }
    } finally {
        // This runs after a tap, a long press or a cancellation alike.
        pressed.value = false
    }
}
