/*
 * The empty-slot marker under the name CreateAdminScreenKt gives it (Empties.EMPTY); the one
 * instance is also Empties.VALUE.
 */
package unnamed;

public final class Empty2 extends EmptyValue implements EmptySlot {
    Empty2() {
    }

    /** A keyed marker (kind 8: ElementIndexUtils' cache key, 21: Defaults' spec). */
    public Empty2(byte kind) {
    }
}
