/*
 * Reports an element index that the descriptor does not have (SerializationErrors).
 */
package unnamed;

public final class DecodingErrors extends SerializationErrors {
    private DecodingErrors() {
    }

    public static void reportUnknownIndex(int index) {
        unknownField(index);
    }
}
