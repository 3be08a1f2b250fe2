/*
 * Column's measure policy (columnMeasurePolicy), under the name CreateAdminScreenKt gives it: layout
 * takes the vertical arrangement and the horizontal alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class RowMeasurePolicy {
    private RowMeasurePolicy() {
    }

    public static RowLayout layout(Object arrangement, MeasurePolicy alignment, Composer composer, int changed) {
        RowLayout policy = new RowLayout(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LibraryValue.unwrap(arrangement), (Alignment.Horizontal) alignment.real, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
