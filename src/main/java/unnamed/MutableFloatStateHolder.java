/*
 * Holds a float in snapshot-aware state that can also be parceled. Versions live in a chain of
 * FloatRecord headed by state. Reads take the record visible to the current snapshot, while writes
 * obtain a writable record under Snapshots.LOCK and then notify the scope. Conflicting writes
 * merge only when both sides hold the same float.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatStateHolder extends StateObjectBase implements Parcelable, SnapshotState, StatusState, ObservableState {
    public static final android.os.Parcelable.Creator<MutableFloatStateHolder> CREATOR;
    public FloatRecord state;

    public MutableFloatStateHolder(final float f) {
        final ScopeStack scope = Snapshots.current();
        // Outside the global scope, a second record with id 1 and the same initial value is
        // chained behind the head.
        final FloatRecord head = new FloatRecord(f, scope.snapshotId());
        if (!(scope instanceof GlobalScopeStack)) {
            head.next = new FloatRecord(f, 1L);
        }
        this.state = head;
    }

    @Override
    public final StateRecordBase firstRecord() {
        return this.state;
    }

    @Override
    public final StateRecordBase mergeRecords(final StateRecordBase previous, final StateRecordBase current, final StateRecordBase applied) {
        // The merge succeeds only on equal values by ==, so NaN never merges and 0.0f merges with
        // -0.0f; otherwise it returns null.
        if (((FloatRecord)current).value == ((FloatRecord)applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void prependRecord(final StateRecordBase state) {
        this.state = (FloatRecord)state;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final SnapshotMutationPolicy policy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public final Object getValue() {
        return this.getFloatValue();
    }

    public final float getFloatValue() {
        return ((FloatRecord)Snapshots.readable(state, this)).value;
    }

    public final void setFloatValue(final float n) {
        final FloatRecord current = (FloatRecord)Snapshots.currentRecord(this.state);
        // Writing the value already current returns early, with no new record and no notification.
        if (current.value == n) {
            return;
        }
        final FloatRecord head = this.state;
        ScopeStack scope;
        synchronized (Snapshots.LOCK) {
            scope = Snapshots.current();
            ((FloatRecord)Snapshots.writableRecord(head, this, scope, current)).value = n;
        }
        // Notification happens after the lock is released, using the scope captured inside it.
        Snapshots.notifyWrite(scope, this);
    }

    @Override
    public final void setValue(final Object o) {
        this.setFloatValue(((Number)o).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatRecord)Snapshots.currentRecord(this.state)).value + ")@" + this.hashCode();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Only the float value is written; the static CREATOR rebuilds the holder from it.
        parcel.writeFloat(this.getFloatValue());
    }

    static {
        CREATOR = (android.os.Parcelable.Creator)new StateCreator((byte)4);
    }
}
