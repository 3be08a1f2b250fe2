/*
 * The layout-node setters and a box's top-start alignment, under the names AnimatedSwitchContent
 * gives them.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class NodeDefaults {
    private NodeDefaults() {
    }

    public static final Alignment TOP_START = ComposeKeys.DEFAULT_VALUE;
    public static final ComposeKey SET_MEASURE_POLICY = ComposeKeys.SET_MEASURE_POLICY;
    public static final ComposeKey SET_LOCAL_MAP = ComposeKeys.SET_LOCAL_MAP;
    public static final ComposeKey SET_MODIFIER = ComposeKeys.SET_MODIFIER;
}
