/*
 * Marks a branch that cannot be reached (Kotlin's NoWhenBranchMatchedException).
 */
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
