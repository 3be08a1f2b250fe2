/*
 * Column's measure policy (columnMeasurePolicy).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static ColumnPolicy measurePolicy(Object arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // LibraryValue.unwrap must yield an Arrangement.Vertical; anything else fails the cast
        // with ClassCastException.
        ColumnPolicy policy = new ColumnPolicy(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LibraryValue.unwrap(arrangement), alignment, composer.real, changed));
        // The composer is refreshed after columnMeasurePolicy has read composer.real and before
        // the wrapped policy is returned.
        composer.refresh();
        return policy;
    }
}
