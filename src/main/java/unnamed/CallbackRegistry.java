/*
 * The observers of one lifecycle: add registers an observer with it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class CallbackRegistry {
    private final Lifecycle lifecycle;

    public CallbackRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void add(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }
}
