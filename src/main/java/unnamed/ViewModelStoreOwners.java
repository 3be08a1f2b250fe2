/*
 * androidx's view-tree lookup of a ViewModelStoreOwner.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/**
 * Finds a view's ViewModelStoreOwner through androidx's view-tree lookup, as a static helper that
 * cannot be instantiated.
 */
public final class ViewModelStoreOwners {
    private ViewModelStoreOwners() {
    }

    /**
     * Returns null when neither the view nor any of its ancestors has an owner set.
     */
    public static ViewModelStoreOwner find(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
