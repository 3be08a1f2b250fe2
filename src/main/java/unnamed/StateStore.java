/*
 * A lazy layout's state (SwitchTask 5): the holder of its nearest item range.
 */
package unnamed;

public final class StateStore {
    public final RangeHolder rangeHolder = new RangeHolder();

    public static final class RangeHolder {
        public RangeState rangeState;
    }
}
