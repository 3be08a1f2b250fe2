/*
 * A back-stack entry as the navigator state's copy reads it (navigation's NavBackStackEntry): its
 * id, destination and lifecycle; setState moves the lifecycle to a state.
 */
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import java.util.UUID;

public final class BackStackEntry {
    public String id;
    public NavDestination destination;
    public final EntryLifecycle lifecycle = new EntryLifecycle();

    /** A new entry of destination under a fresh id; the context, arguments, host state and view-model stores are not kept, as nothing here reads them. */
    public static BackStackEntry create(Object context, NavDestination destination, Bundle arguments, Lifecycle.State hostState, RetainedStore viewModels) {
        BackStackEntry entry = new BackStackEntry();
        entry.id = UUID.randomUUID().toString();
        entry.destination = destination;
        return entry;
    }

    public void setState(Lifecycle.State state) {
        lifecycle.registry.currentState = state;
    }
}
