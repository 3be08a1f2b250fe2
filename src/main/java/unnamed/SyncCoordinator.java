/*
 * Joins the session manager and the health store for a sync of the active server; status tells
 * where the sync is (StatusDefaults).
 */
package unnamed;

import com.raldevex.synapsectrl.data.health.LargeResultStore;

public final class SyncCoordinator {
    public ServerSessionManager sessionManager;
    public LargeResultStore healthStore;
    public ObservableValue statusState;
    public BackStackFlows status;
}
