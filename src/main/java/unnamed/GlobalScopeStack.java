/*
 * The global snapshot, the one outside every other.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class GlobalScopeStack extends ScopeStack {
    public GlobalScopeStack(Snapshot real) {
        super(real);
    }
}
