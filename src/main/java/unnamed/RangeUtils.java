/*
 * Kotlin's list index checks (AbstractList's checkElementIndex and checkPositionIndex).
 */
package unnamed;

import java.util.Objects;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static void checkElementIndex(int index, int size) {
        Objects.checkIndex(index, size);
    }

    /** A position may also be size, just past the last element. */
    public static void checkPositionIndex(int index, int size) {
        Objects.checkIndex(index, size + 1);
    }
}
