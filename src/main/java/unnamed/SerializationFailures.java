/*
 * Reports an element index that the descriptor does not have (SerializationErrors).
 */
package unnamed;

public final class SerializationFailures extends SerializationErrors {
    private SerializationFailures() {
    }
}
