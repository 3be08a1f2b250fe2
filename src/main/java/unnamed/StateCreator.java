/*
 * Rebuilds a parceled MutableFloatStateHolder from its float (kind 4).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MutableFloatStateHolder by reading one float from the parcel and makes arrays of the
 * requested size for it.
 */
public final class StateCreator implements Parcelable.Creator<MutableFloatStateHolder> {
    public final byte kind;

    public StateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public MutableFloatStateHolder createFromParcel(Parcel parcel) {
        // Only one float is read, so the holder must have been written as that single float.
        return new MutableFloatStateHolder(parcel.readFloat());
    }

    @Override
    public MutableFloatStateHolder[] newArray(int size) {
        return new MutableFloatStateHolder[size];
    }
}
