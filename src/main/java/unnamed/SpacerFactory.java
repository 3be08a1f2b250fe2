/*
 * Row's measure policy (rowMeasurePolicy) under the name MediaStatsScreen gives it: the horizontal
 * arrangement and the vertical alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class SpacerFactory {
    private SpacerFactory() {
    }

    public static RowLayoutPolicy create(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        RowLayoutPolicy policy = new RowLayoutPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) LibraryValue.unwrap(arrangement), alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
