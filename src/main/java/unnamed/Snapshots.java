/*
 * The snapshot system's record functions (SnapshotKt) for state objects that keep their own record chain.
 */
package unnamed;

import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Static bridges to Compose's SnapshotKt record functions for state objects that keep their own
 * StateRecord chain. current wraps the thread's current snapshot in a ScopeStack. writableRecord
 * and notifyWrite take such a wrapper and pass its real snapshot on to SnapshotKt.
 */
public final class Snapshots {
    public static final Object LOCK = SnapshotKt.getLock();

    private Snapshots() {
    }

    public static ScopeStack current() {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // The global snapshot gets the GlobalScopeStack wrapper, and any other snapshot gets a
        // plain ScopeStack.
        return snapshot instanceof GlobalSnapshot ? new GlobalScopeStack(snapshot) : new ScopeStack(snapshot);
    }

    public static StateRecord readable(StateRecord record, StateObject state) {
        return SnapshotKt.readable(record, state);
    }

    public static StateRecord currentRecord(StateRecord record) {
        return SnapshotKt.current(record);
    }

    public static StateRecord writableRecord(StateRecord head, StateObject state, ScopeStack scope, StateRecord candidate) {
        // This goes through overwritableRecord, starting from candidate, in the snapshot unwrapped
        // from scope.
        return SnapshotKt.overwritableRecord(head, state, scope.real, candidate);
    }

    public static void notifyWrite(ScopeStack scope, StateObject state) {
        SnapshotKt.notifyWrite(scope.real, state);
    }
}
