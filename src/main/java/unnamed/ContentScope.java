/*
 * The receiver of a column's content (ColumnScope) handed to a ScreenContentLambda.
 */
package unnamed;

public class ContentScope extends LibraryValue {
    public ContentScope(Object real) {
        super(real);
    }
}
