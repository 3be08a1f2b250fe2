/*
 * A Box measure policy (BoxLayout.measurePolicy).
 */
package unnamed;

public final class LayoutPolicy extends LibraryValue {
    public LayoutPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
