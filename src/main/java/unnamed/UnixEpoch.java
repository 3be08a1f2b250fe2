/*
 * A long time value, with its units (ValueAdapter 18 restores two of them).
 */
package unnamed;

public final class UnixEpoch {
    public static final EpochUnit[] UNITS = new EpochUnit[0];
    public final long value;

    public UnixEpoch(long value) {
        this.value = value;
    }
}
