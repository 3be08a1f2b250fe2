/*
 * Reports an element index that the descriptor does not have (SerializationErrors).
 */
package unnamed;

public final class SerialExceptions extends SerializationErrors {
    private SerialExceptions() {
    }
}
