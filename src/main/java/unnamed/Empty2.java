/*
 * The empty-slot marker under the name CreateAdminScreenKt gives it (Empties.EMPTY); the one
 * instance is also Empties.VALUE.
 */
package unnamed;

public final class Empty2 extends EmptyValue implements ly {
    Empty2() {
    }
}
