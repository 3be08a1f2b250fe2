/*
 * A Box measure policy (ValueFactory.resolve).
 */
package unnamed;

public final class ResolvedValue extends LibraryValue {
    public ResolvedValue(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
