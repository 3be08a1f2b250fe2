/*
 * A font synthesis (FontSynthesis, an int) boxed.
 */
package unnamed;

public final class FontSynthesisValue {
    public final int value;

    private FontSynthesisValue(int value) {
        this.value = value;
    }

    public static FontSynthesisValue box(int value) {
        return new FontSynthesisValue(value);
    }
}
