/*
 * Reports an element index that the descriptor does not have, as kotlinx.serialization does.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class UnknownFields {
    private UnknownFields() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
