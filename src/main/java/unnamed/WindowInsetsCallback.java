/*
 * Base for insets animation listeners: dispatchMode is fixed at construction, onPrepare and onEnd
 * do nothing by default, and subclasses must supply onApplyInsets and onProgress.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class WindowInsetsCallback {
    public final int dispatchMode;

    public WindowInsetsCallback(final int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(final WindowInsetsAnimationCompat animation) {}

    public void onEnd(final WindowInsetsAnimationCompat animation) {}

    public abstract WindowInsetsCompat onApplyInsets(final WindowInsetsCompat insets, final List runningAnimations);

    public abstract WindowInsetsAnimationCompat.BoundsCompat onProgress(final WindowInsetsAnimationCompat animation, final WindowInsetsAnimationCompat.BoundsCompat owner);
}
