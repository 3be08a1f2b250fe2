/*
 * Column's measure policy (columnMeasurePolicy) under the name MediaStatsScreen gives it: the
 * vertical arrangement and the horizontal alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class SpacerBuilder {
    private SpacerBuilder() {
    }

    public static SpacerModifier create(Object arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        SpacerModifier policy = new SpacerModifier(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LibraryValue.unwrap(arrangement), alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }

    /** create under the name AdminScreenContent gives it. */
    public static SpacerModifier spacer(Object arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return create(arrangement, alignment, composer, changed);
    }
}
