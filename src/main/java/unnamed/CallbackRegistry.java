/*
 * The observers of one lifecycle: add registers an observer with it. Made over an owner, it is that
 * owner's own LifecycleRegistry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class CallbackRegistry {
    private final Lifecycle lifecycle;

    public CallbackRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public CallbackRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this(owner.getLifecycle());
    }

    public void add(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }
}
