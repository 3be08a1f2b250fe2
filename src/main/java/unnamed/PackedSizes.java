/*
 * Two packed sizes compared (SwitchTask 2).
 */
package unnamed;

public final class PackedSizes {
    private PackedSizes() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
