/*
 * The empty IntKeyMap.
 */
package unnamed;

public final class IntKeyMaps {
    private IntKeyMaps() {
    }

    /**
     * One instance with capacity 0, shared by every reference to EMPTY.
     */
    public static final IntKeyMap EMPTY = new IntKeyMap(0);
}
