/*
 * A text style of the theme's typography.
 */
package unnamed;

public final class TextStyleSpec extends LibraryValue {
    public TextStyleSpec(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
