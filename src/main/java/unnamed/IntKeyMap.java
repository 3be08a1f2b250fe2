/*
 * A map from an int to an object (Compose's MutableIntObjectMap).
 */
package unnamed;

public final class IntKeyMap extends java.util.HashMap<Integer, Object> {
    public IntKeyMap(int capacity) {
        super(capacity);
    }

    public void put(int key, Object value) {
        super.put(key, value);
    }
}
