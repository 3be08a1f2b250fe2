/*
 * The exceptions the code throws through helpers: IllegalStateException (fail),
 * IndexOutOfBoundsException (failIndex), IllegalArgumentException (failArgument, throwIllegalArgument)
 * and NoWhenBranchMatchedException (throwNoWhenBranch).
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
