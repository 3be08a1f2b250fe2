/*
 * Row's measure policy (rowMeasurePolicy).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class RowLayouts {
    private RowLayouts() {
    }

    /**
     * Unwraps the arrangement, builds Row's measure policy and wraps it; composer.refresh() runs
     * after the library call, before the policy is returned.
     */
    public static RowPolicy measurePolicy(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        RowPolicy policy = new RowPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) LibraryValue.unwrap(arrangement), alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
