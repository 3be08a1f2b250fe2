/*
 * RowLayout: a layout's measure policy as CreateAdminScreenKt holds it (a Column's, from
 * RowMeasurePolicy.layout), and the static Row policy TextCompose asks for.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class RowLayout extends LibraryValue {
    public RowLayout(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }

    /** Row's measure policy for the arrangement and vertical alignment (rowMeasurePolicy). */
    public static RowPolicy measurePolicy(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        RowPolicy policy = new RowPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) unwrap(arrangement), alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
