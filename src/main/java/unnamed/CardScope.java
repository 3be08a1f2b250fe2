/*
 * The receiver of a card's content (ColumnScope) handed to a ScreenContentLambda.
 */
package unnamed;

public final class CardScope extends ContentScope {
    public CardScope(Object real) {
        super(real);
    }
}
