/*
 * A text style (TextStyle) under ScreenContentLambda's name.
 */
package unnamed;

public final class TextStyleValue extends LibraryValue {
    public TextStyleValue(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
