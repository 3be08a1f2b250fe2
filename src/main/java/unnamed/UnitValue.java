/*
 * The value a composable lambda returns (Kotlin's Unit) under ScreenContentLambda's name.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
