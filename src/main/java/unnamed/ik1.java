/*
 * Reports an element index that the descriptor does not have, as kotlinx.serialization does.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ik1 {
    private ik1() {
    }

    public static void b(int index) {
        throw new UnknownFieldException(index);
    }
}
