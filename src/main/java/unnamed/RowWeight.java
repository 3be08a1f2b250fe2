/*
 * A row child's weight (RowScope's Modifier.weight): the share of the row's width left after the
 * other children, filled when fill is true.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class RowWeight extends BodyModifier {
    public RowWeight(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
