/*
 * Reports an element index that the descriptor does not have, as kotlinx.serialization does.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class SerialExceptions {
    private SerialExceptions() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
