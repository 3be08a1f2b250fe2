/*
 * A pointer input handler that runs a gesture detection block in a new coroutine scope, giving it
 * the pointer scope and both trackers.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public PointerTracker pointerState;
    public GestureTracker gestureScope;

    @Override
    public final Object invoke(PointerInputScope suspendingPointerInputModifierNode, Continuation continuation) {

        Object result = SuspendHelpers.coroutineScope(new GestureDetectionBlock(suspendingPointerInputModifierNode, this.pointerState, this.gestureScope, null, (byte) 0), continuation);

        // Passes the suspension marker through; any completed result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
