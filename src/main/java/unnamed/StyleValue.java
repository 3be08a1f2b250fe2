/*
 * A boxed style value (an Integer), as ValueAdapter's default case restores it from saved state.
 */
package unnamed;

public final class StyleValue {
    public final int value;

    public StyleValue(int value) {
        this.value = value;
    }

    public static Object box(Integer value) {
        return new StyleValue(value);
    }
}
