/*
 * The view that hosts a composition (Compose's Owner): the services ViewOwnerAccessor hands out.
 */
package unnamed;

import android.os.Handler;

public interface ComposeOwner {
    TextInputHandler getTextInputService();

    Handler getHandler();

    FocusController getFocusOwner();

    Object getSavedStateRegistry();

    Object getScrollCaptureInProgress();

    Object getInputModeManager();

    Object getSoftwareKeyboardController();

    Object getTextToolbar();

    Object getPointerIconService();
}
