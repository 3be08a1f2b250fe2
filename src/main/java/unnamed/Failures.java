/*
 * The exceptions the code throws through helpers: IllegalStateException (fail),
 * IndexOutOfBoundsException (failIndex) and IllegalArgumentException (failArgument).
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
}
