/*
 * Packs a Compose TextUnit: the unit type in the high bits (0x1_0000_0000 for sp) and the float's
 * bits in the low 32.
 */
package unnamed;

public final class UnitPacking {
    private UnitPacking() {
    }

    public static long pack(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
