/*
 * The empty-slot marker under the name CreateAdminScreenKt gives it (Empties.EMPTY); the one
 * instance is also Empties.VALUE.
 */
package unnamed;

public final class EmptySlotMarker extends EmptyValue implements EmptySlot {
    EmptySlotMarker() {
    }

    /** A keyed marker (kind 8: ElementIndexUtils' cache key, 21: Defaults' spec). */
    public EmptySlotMarker(byte kind) {
    }
}
