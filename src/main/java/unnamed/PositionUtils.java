/*
 * Compose's IntOffset in its packed form (x in the high 32 bits, y in the low).
 */
package unnamed;

public final class PositionUtils {
    private PositionUtils() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
