/*
 * One-argument callback whose kind, fixed at construction, selects work on the shared owner. Kind
 * 0 builds a SerializedRunner over the text input service. Kind 1 runs an action on the owner's
 * handler thread, and kind 2 moves focus. Kinds 3 to 8 and any other value return one of the
 * owner's services. The owner field must be set before provide is called, or every kind throws
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewOwnerAccessor implements BooleanCallback {
    public ComposeOwner owner;
    public final byte kind;

    public ViewOwnerAccessor(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final Looper looper = null;
        final Unit unit = Unit.INSTANCE;
        final ComposeOwner owner = this.owner;
        switch (kind) {
            case 0: {
                final InputScope inputScope = (InputScope)o;
                final TextInputHandler textInputService = owner.getTextInputService();
                final TextInputSession runner = new TextInputSession();
                runner.owner = owner;
                runner.inputService = textInputService;
                runner.scope = inputScope;
                // Each runner starts with its own empty AtomicReference for pending work.
                runner.pending = new AtomicReference<>(null);
                VarHandle.storeStoreFence();
                return runner;
            }
            case 1: {
                final Action action = (Action)o;
                final Handler handler = owner.getHandler();
                // Runs the action inline when the caller already runs on the handler's looper,
                // else posts it; with no handler, null is compared, which equals Looper.myLooper()
                // only on a thread that has no looper.
                if ((handler != null ? handler.getLooper() : looper) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    final Handler handler1 = owner.getHandler();
                    if (handler1 != null) {
                        final ActionRunnable runnable = new ActionRunnable((byte) 0);
                        runnable.action = action;
                        VarHandle.storeStoreFence();
                        handler1.post(runnable);
                    }
                }
                return unit;
            }
            case 2: {
                final FocusDirectionEvent event = (FocusDirectionEvent)o;
                // Focus moves in the event's direction; the cast requires the owner's focus
                // controller to be a FocusControllerImpl.
                final FocusController focusOwner = owner.getFocusOwner();
                final byte direction = event.direction;
                ((FocusControllerImpl)focusOwner).moveFocus(direction, false);
                return unit;
            }
            case 3: {
                // The argument is used only by the cast, which still throws ClassCastException for
                // a non-CompositionContext.
                final CompositionContext compositionContext3 = (CompositionContext)o;
                return owner.getSavedStateRegistry();
            }
            case 4: {
                final CompositionContext compositionContext4 = (CompositionContext)o;
                return owner.getScrollCaptureInProgress();
            }
            case 5: {
                final CompositionContext compositionContext5 = (CompositionContext)o;
                return owner.getInputModeManager();
            }
            case 6: {
                final CompositionContext compositionContext6 = (CompositionContext)o;
                return owner.getTextInputService();
            }
            case 7: {
                final CompositionContext compositionContext7 = (CompositionContext)o;
                return owner.getSoftwareKeyboardController();
            }
            case 8: {
                final CompositionContext compositionContext8 = (CompositionContext)o;
                return owner.getTextToolbar();
            }
            default: {
                final CompositionContext compositionContext9 = (CompositionContext)o;
                return owner.getPointerIconService();
            }
        }
    }
}
