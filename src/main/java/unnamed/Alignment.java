/*
 * Arrangements under the name CreateAdminScreenKt gives them: CENTER_VERTICAL is a Column's
 * default top arrangement, spacedBy puts a fixed space (in dp) between children.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Alignment {
    private Alignment() {
    }

    /** The empty modifier a chain starts from (AnimatedSwitchContent). */
    public static final BaseModifier NONE = BaseModifier.INSTANCE;

    public static final Arrangement.Vertical CENTER_VERTICAL = Arrangement.INSTANCE.getTop();

    public static SpacedArrangement spacedBy(float space) {
        return Arrangements.spacedBy(space);
    }
}
