/*
 * The pointer-input blocks of FlowCollectContinuation (a tooltip's gestures, the handler showing
 * it): branch 0 runs StateWatchCoroutine's long-press block on each gesture (SystemPrompt.collectFlow);
 * the other branch runs SessionWatchCoroutine's hover block (collectWith), where the handler's flow
 * stays true while a mouse hovers.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StateWatchCoroutine(scope: CoroutineScope, handler: LongPressHandler, completion: kotlin.coroutines.Continuation<*>?) {
    val block: suspend AwaitPointerEventScope.() -> Unit = { awaitLongPress(scope, handler) }
}

class SessionWatchCoroutine(scope: CoroutineScope, handler: LongPressHandler, completion: kotlin.coroutines.Continuation<*>?) {
    val block: suspend AwaitPointerEventScope.() -> Unit = {
        val hovered = MutableStateFlow(false)
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.changes[0].type == PointerType.Mouse) {
                if (event.type == PointerEventType.Enter) {
                    hovered.value = true
                    scope.launch { handler.onLongPress(hovered) }
                } else if (event.type == PointerEventType.Exit) {
                    hovered.value = false
                }
            }
        }
    }
}

object SystemPrompt {
    suspend fun collectFlow(node: PointerInputScope, watcher: StateWatchCoroutine) = node.awaitEachGesture(watcher.block)
}

typealias ScopedNodeImpl = PointerInputScope

suspend fun PointerInputScope.collectWith(watcher: SessionWatchCoroutine) = awaitPointerEventScope(watcher.block)
