/*
 * The process's lifecycle (androidx ProcessLifecycleOwner): observers added to lifecycleCallbacks
 * see the whole app go to the foreground and the background.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class ProcessOwnerHolder {
    public static final ProcessOwnerHolder owner = new ProcessOwnerHolder();
    public final CallbackRegistry lifecycleCallbacks = new CallbackRegistry(ProcessLifecycleOwner.get().getLifecycle());

    private ProcessOwnerHolder() {
    }
}
