/*
 * A LifecycleOwner, as StartStopObserver's calls take it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerRef {
    public final LifecycleOwner owner;

    public LifecycleOwnerRef(LifecycleOwner owner) {
        this.owner = owner;
    }
}
