/*
 * Row's measure policy (rowMeasurePolicy), under the name CreateAdminScreenKt gives it: layout
 * takes the horizontal arrangement and the vertical alignment; spacer is a Spacer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class Spacers {
    private Spacers() {
    }

    public static PaddingValue layout(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        PaddingValue policy = new PaddingValue(RowKt.rowMeasurePolicy((Arrangement.Horizontal) LibraryValue.unwrap(arrangement), alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }

    /** layout under the name TextFieldContent gives it. */
    public static PaddingValue rowPolicy(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return layout(arrangement, alignment, composer, changed);
    }

    /** A Spacer with the given modifier. */
    public static void spacer(Composer composer, Object modifier) {
        SpacerLayout.spacer(composer, modifier);
    }

    /** layout under the name AdminScreenContent gives it. */
    public static PaddingValue measurePolicy(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return layout(arrangement, alignment, composer, changed);
    }
}
