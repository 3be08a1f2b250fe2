/*
 * The layout node's setters and the alignments the stats tiles lay out with.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class LayoutConstants {
    private LayoutConstants() {
    }

    public static final NodeSetter setMeasurePolicy = new NodeSetter((byte) 0);
    public static final NodeSetter setLocals = new NodeSetter((byte) 1);
    public static final NodeSetter setKeyHash = new NodeSetter((byte) 2);
    public static final NodeSetter setModifier = new NodeSetter((byte) 3);
    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
    public static final Alignment.Vertical topAlignment = Alignment.Companion.getTop();
}
