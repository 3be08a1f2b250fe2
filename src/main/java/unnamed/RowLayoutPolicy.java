/*
 * A Row measure policy (SpacerFactory.create).
 */
package unnamed;

public final class RowLayoutPolicy extends LibraryValue {
    public RowLayoutPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
