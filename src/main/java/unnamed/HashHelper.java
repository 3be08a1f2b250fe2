/*
 * One step of a data class's hashCode: (hash + value's hash) * multiplier.
 */
package unnamed;


public final class HashHelper {
    private HashHelper() {
    }

    public static int addStringHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
