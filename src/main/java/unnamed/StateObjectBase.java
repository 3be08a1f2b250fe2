/*
 * A snapshot state object (the real StateObjectImpl) whose record chain goes by the names its subclasses give it.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Adapts Compose's StateObjectImpl to typed hooks. Its three final overrides pass the snapshot
 * system's calls on to firstRecord, prependRecord and mergeRecords, casting each record to
 * StateRecordBase. Subclasses therefore only handle StateRecordBase records.
 */
public abstract class StateObjectBase extends StateObjectImpl {
    public abstract StateRecordBase firstRecord();

    public abstract void prependRecord(StateRecordBase record);

    public abstract StateRecordBase mergeRecords(StateRecordBase previous, StateRecordBase current, StateRecordBase applied);

    @Override
    public final StateRecord getFirstStateRecord() {
        return firstRecord();
    }

    @Override
    public final void prependStateRecord(StateRecord record) {
        // The cast throws ClassCastException for any record that is not a StateRecordBase.
        prependRecord((StateRecordBase) record);
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return mergeRecords((StateRecordBase) previous, (StateRecordBase) current, (StateRecordBase) applied);
    }
}
