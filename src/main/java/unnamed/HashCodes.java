/*
 * One step of a data class's hashCode: (hash + value's hash) * multiplier.
 */
package unnamed;


public final class HashCodes {
    private HashCodes() {
    }

    public static int addLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
