/*
 * The snapshot a state is read or written in (the real Snapshot), and its id.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public class ScopeStack {
    public final Snapshot real;

    public ScopeStack(Snapshot real) {
        this.real = real;
    }

    public final long snapshotId() {
        return real.getSnapshotId();
    }
}
