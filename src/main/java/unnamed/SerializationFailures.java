/*
 * Reports an element index that the descriptor does not have, as kotlinx.serialization does.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class SerializationFailures {
    private SerializationFailures() {
    }

    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
