/*
 * A back callback (the real OnBackPressedCallback) under the decompiled code's names: a predictive
 * back gesture starts (onSelect), moves (onDeselect), is cancelled (onLaunch) or completes
 * (onDispose).
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

public abstract class BaseController extends OnBackPressedCallback {
    public BaseController(boolean enabled) {
        super(enabled);
    }

    public abstract void onLaunch();

    public abstract void onDispose();

    public abstract void onSelect(BackEventCompat event);

    public abstract void onDeselect(BackEventCompat event);

    @Override
    public final void handleOnBackStarted(BackEventCompat event) {
        onSelect(event);
    }

    @Override
    public final void handleOnBackProgressed(BackEventCompat event) {
        onDeselect(event);
    }

    @Override
    public final void handleOnBackCancelled() {
        onLaunch();
    }

    @Override
    public final void handleOnBackPressed() {
        onDispose();
    }
}
