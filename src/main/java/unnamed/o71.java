/*
 * A LifecycleOwner, under its shortened name.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class o71 {
    public final LifecycleOwner owner;

    public o71(LifecycleOwner owner) {
        this.owner = owner;
    }
}
