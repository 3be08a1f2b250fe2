/*
 * The receiver of a lazy list item (LazyItemScope) handed to DestinationItemRenderer.
 */
package unnamed;

public final class Scope extends LibraryValue {
    public Scope(Object real) {
        super(real);
    }
}
