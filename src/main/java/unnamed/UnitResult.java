/*
 * The value a content lambda returns (Kotlin's Unit) under ContentLambda's and
 * ServerStatusContent's name.
 */
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
