/*
 * The record of a MutableFloatStateHolder: its float, for one snapshot.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class FloatRecord extends StateRecordBase {
    public float value;

    public FloatRecord(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord record) {
        value = ((FloatRecord) record).value;
    }

    @Override
    public StateRecord create() {
        return new FloatRecord(value, SnapshotKt.currentSnapshot().getSnapshotId());
    }
}
