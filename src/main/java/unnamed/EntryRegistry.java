/*
 * The state a back-stack entry's lifecycle registry is in (androidx.lifecycle's LifecycleRegistry).
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class EntryRegistry {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
}
