/*
 * A boxed weight value (an Integer), as ValueAdapter 28 restores it from saved state.
 */
package unnamed;

public final class WeightValue {
    public final int value;

    public WeightValue(int value) {
        this.value = value;
    }

    public static Object box(Integer value) {
        return new WeightValue(value);
    }
}
