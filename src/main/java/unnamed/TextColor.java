/*
 * A text style, under the name some screens give it.
 */
package unnamed;

public final class TextColor extends LibraryValue {
    public TextColor(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
