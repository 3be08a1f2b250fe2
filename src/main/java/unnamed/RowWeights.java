/*
 * A row child's modifier taking an equal share of the row's width (RowScope.weight(1f)).
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class RowWeights {
    private RowWeights() {
    }

    public static UiModifier create() {
        return new UiModifier(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
    }
}
