/*
 * Fails an iteration whose collection changed under it.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class ModificationChecks {
    private ModificationChecks() {
    }

    public static void fail() {
        throw new ConcurrentModificationException();
    }
}
