/*
 * TextUnit helpers of Compose under the names EmUnits calls: an sp value, the check that a value
 * is specified before arithmetic, and a value packed with its unit bits.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnitFactory {
    private TextUnitFactory() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static void ensureSp(long value) {
        if ((value & 0xFF00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
