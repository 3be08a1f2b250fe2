/*
 * One step of a data class's hashCode: (hash + value's hash) * multiplier.
 */
package unnamed;


public final class HashHelpers {
    private HashHelpers() {
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
