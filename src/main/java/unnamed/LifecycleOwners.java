/*
 * androidx's view-tree lookup of a LifecycleOwner.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Finds the LifecycleOwner tied to a view through androidx's view-tree registry, for code that
 * holds only a View.
 */
public final class LifecycleOwners {
    private LifecycleOwners() {
    }

    public static LifecycleOwner find(View view) {
        // Walks from the view up through its parents and gives null when none has an owner set.
        return ViewTreeLifecycleOwner.get(view);
    }
}
