/*
 * A boxed alignment value (an Integer), as ValueAdapter 23 restores it from saved state.
 */
package unnamed;

public final class AlignValue {
    public final int value;

    public AlignValue(int value) {
        this.value = value;
    }

    public static Object box(Integer value) {
        return new AlignValue(value);
    }
}
