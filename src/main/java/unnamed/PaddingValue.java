/*
 * A Row measure policy (Spacers.layout).
 */
package unnamed;

public final class PaddingValue extends LibraryValue {
    public PaddingValue(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
