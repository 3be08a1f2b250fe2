/*
 * Base for insets animation listeners: dispatchMode is fixed at construction, onPrepare and onEnd
 * do nothing by default, and subclasses must supply onApplyInsets and onProgress.
 */
package unnamed;

import java.util.List;

public abstract class WindowInsetsCallback {
    public final int dispatchMode;

    public WindowInsetsCallback(final int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(final WindowAnimation animation) {}

    public void onEnd(final WindowAnimation animation) {}

    public abstract InsetsBundle onApplyInsets(final InsetsBundle insets, final List runningAnimations);

    public abstract Owner onProgress(final WindowAnimation animation, final Owner owner);
}
