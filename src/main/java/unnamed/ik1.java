/*
 * Reports an element index that the descriptor does not have (SerializationErrors).
 */
package unnamed;

public final class ik1 extends SerializationErrors {
    private ik1() {
    }

    public static void b(int index) {
        unknownField(index);
    }
}
