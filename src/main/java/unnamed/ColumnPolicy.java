/*
 * A Column measure policy (ColumnLayout.measurePolicy).
 */
package unnamed;

public final class ColumnPolicy extends LibraryValue {
    public ColumnPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
