/*
 * A column's measure policy (Columns.policy) from the real Column's, for the arrangement and the
 * horizontal alignment the code lays its children out with.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy policy(VerticalArrangement arrangement, Alignment.Horizontal align, Composer composer, int changed) {
        ColumnPolicy policy = new ColumnPolicy(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement.real, align, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
