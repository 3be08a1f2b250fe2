/*
 * What the decompiled widget bodies call, over the real Compose: OptionalToggleContent's button
 * label (snapSpec); StateWatchCoroutine's priority mutex and long-press handler;
 * PointerGestureHandler's gesture block and its trackers; RenderAction's empty box (Composables)
 * and content colour (Flags).
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** OptionalToggleContent's button label. */
@JvmField
val snapSpec: @Composable () -> Unit = { Text(stringResource(R.string.clear)) }

/** The priority a mutation claims a PriorityMutex with (foundation's MutatePriority). */
typealias MutationPriority = MutatePriority

/** One claim on a PriorityMutex: its priority and the job that a stronger claim cancels. */
class MutationOwner(val priority: MutationPriority, val job: Job)

/**
 * A mutex whose holder a claim of equal or higher priority cancels (foundation's MutatorMutex, as
 * StateWatchCoroutine's mutateWith takes it apart): current is the latest claim, lock the mutex.
 */
class PriorityMutex {
    val current = AtomicReference<MutationOwner?>(null)
    val lock = Mutex()

    /** Makes owner the current claim, cancelling the one it replaces; a weaker claim is refused. */
    fun claim(owner: MutationOwner) {
        while (true) {
            val old = current.get()
            if (old != null && owner.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
            if (current.compareAndSet(old, owner)) {
                old?.job?.cancel(CancellationException("Mutation interrupted"))
                return
            }
        }
    }
}

/** What a held press starts (StateWatchCoroutine's awaitLongPress): pressed stays true while held. */
interface LongPressHandler {
    suspend fun onLongPress(pressed: MutableStateFlow<Boolean>)
}

/** Follows the pointers of a gesture target (PointerGestureHandler's pointerState). */
interface PointerTracker {
    suspend fun track(scope: PointerInputScope)
}

/** Recognises the gestures of a target (PointerGestureHandler's gestureScope). */
interface GestureTracker {
    suspend fun detect(scope: PointerInputScope)
}

/** PointerGestureHandler's block (kind 0): runs both trackers over the pointer scope, side by side. */
class GestureDetectionBlock(
    private val pointerScope: PointerInputScope, private val pointerState: PointerTracker?,
    private val gestureScope: GestureTracker?, completion: Any?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pointerState?.let { scope.launch { it.track(pointerScope) } }
        gestureScope?.let { scope.launch { it.detect(pointerScope) } }
    }
}

/** coroutineScope for the Java callers: block runs in a new scope that waits for its children. */
object SuspendHelpers {
    @JvmStatic suspend fun coroutineScope(block: suspend CoroutineScope.() -> Unit) = kotlinx.coroutines.coroutineScope(block)
}

object Composables {
    /** Box: an empty one over modifier (the mask's bit 0 leaves modifier out). */
    @JvmStatic fun invoke(modifier: Any?, composer: Composer, changed: Int, defaults: Int) = composer.emit { Box(modifier.mod) }
}

object Flags {
    @JvmStatic fun effectiveFlags(flags: Int) = ChangedFlags.updateChangedFlags(flags)

    /** Runs content with color as its content colour (LocalContentColor). */
    @JvmStatic fun renderWithValue(color: Long, content: Any, composer: Composer, changed: Int) = composer.emit {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) { Slot(content) }
    }
}
