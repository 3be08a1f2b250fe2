/*
 * A Box's measure policy for an alignment (ComposedModifier), under the name ProgressIndicator gives it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static ComposedModifier create(Alignment alignment, boolean propagateMinConstraints) {
        return new ComposedModifier(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
