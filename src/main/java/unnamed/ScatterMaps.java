/*
 * The empty group array of Compose's scatter maps.
 */
package unnamed;

public final class ScatterMaps {
    private ScatterMaps() {
    }

    public static final long[] EMPTY_GROUP = new long[] {0x8080808080808080L, -1L};
}
