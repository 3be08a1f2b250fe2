/*
 * Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) packed in a long; bits of
 * defaults mark the arguments left out (0 for the minimums, Constraints.Infinity for the maximums).
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class FlagPacker {
    private FlagPacker() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return ConstraintsKt.Constraints((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}
