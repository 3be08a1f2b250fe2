/*
 * androidx's view-tree lookup of a SavedStateRegistryOwner.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static SavedStateRegistryOwner find(View view) {
        // Searches the view and then its ancestors for a set owner; returns null when none of them
        // has one.
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
