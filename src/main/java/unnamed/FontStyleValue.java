/*
 * A font style (FontStyle, an int) boxed.
 */
package unnamed;

public final class FontStyleValue {
    public final int value;

    private FontStyleValue(int value) {
        this.value = value;
    }

    public static FontStyleValue box(int value) {
        return new FontStyleValue(value);
    }
}
