/*
 * A record of a snapshot state object (the real StateRecord), for the snapshot it was written in.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public abstract class StateRecordBase extends StateRecord {
    public StateRecordBase next;

    public StateRecordBase(long snapshotId) {
        super(snapshotId);
    }
}
