/*
 * androidx's DefaultLifecycleObserver with calls of its own: onStarted is onStart, onStopped is onStop.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface StartStopObserver extends DefaultLifecycleObserver {
    void onStopped(LifecycleOwnerRef owner);

    void onStarted(LifecycleOwnerRef owner);

    @Override
    default void onStart(LifecycleOwner owner) {
        onStarted(new LifecycleOwnerRef(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStopped(new LifecycleOwnerRef(owner));
    }
}
