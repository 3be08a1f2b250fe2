/*
 * Box's measure policy for a content alignment, under the name CreateAdminScreenKt gives it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class ValueFactory {
    private ValueFactory() {
    }

    public static ResolvedValue create(Alignment alignment, boolean propagateMinConstraints) {
        return resolve(alignment, propagateMinConstraints);
    }

    public static ResolvedValue resolve(Alignment alignment, boolean propagateMinConstraints) {
        return new ResolvedValue(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
