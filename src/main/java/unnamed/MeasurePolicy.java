/*
 * A Column's horizontal alignment (ComposeKeys.ROW_POLICY).
 */
package unnamed;

public final class MeasurePolicy extends LibraryValue {
    public MeasurePolicy(androidx.compose.ui.Alignment.Horizontal real) {
        super(real);
    }
}
