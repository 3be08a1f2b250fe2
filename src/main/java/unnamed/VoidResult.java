/*
 * The value a lambda returns (Kotlin's Unit) under FindEmailsAction's name.
 */
package unnamed;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
