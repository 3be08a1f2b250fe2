/*
 * A Row measure policy (RowLayout.measurePolicy).
 */
package unnamed;

public final class RowPolicy extends LibraryValue {
    public RowPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
