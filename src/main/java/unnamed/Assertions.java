/*
 * Marks a branch that cannot be reached (Kotlin's NoWhenBranchMatchedException).
 */
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's require(false) { message }: an IllegalArgumentException. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
