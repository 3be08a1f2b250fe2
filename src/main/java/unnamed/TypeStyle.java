/*
 * A text style (TextStyle), as ContentColorSet.textStyle holds it.
 */
package unnamed;

public final class TypeStyle extends LibraryValue {
    public TypeStyle(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
