/*
 * StateCollector's work, a text field's tap-and-press input (the receiver is its pointer-input
 * scope): a press emits PressInteraction.Press to handler, the interaction source, and keeps it in
 * source; its release emits Release, or Cancel when the press is cancelled; a tap runs content.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias StateSource = MutableState<PressInteraction.Press?>
typealias StateHandler = MutableInteractionSource?
typealias CollectionScope = PointerInputScope

internal object StateCollectorSupport {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(receiver: CollectionScope, scope: CoroutineScope, source: StateSource, handler: StateHandler, content: Function1<*, *>) =
        receiver.detectTapGestures(onPress = { offset ->
            scope.launch {
                source.value?.let { handler?.emit(PressInteraction.Cancel(it)) }
                val press = PressInteraction.Press(offset)
                handler?.emit(press)
                source.value = press
            }
            val released = tryAwaitRelease()
            scope.launch {
                source.value?.let { handler?.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it)) }
                source.value = null
            }
        }, onTap = content as (Offset) -> Unit)
}
