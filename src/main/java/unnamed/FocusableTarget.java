/*
 * A focus target node (Compose's FocusTargetNode, whose members FocusLookup calls under other
 * names): its focus state and its focused rectangle relative to the given coordinates (null: the
 * root).
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

public interface FocusableTarget extends DelegatableNode {
    FocusStateImpl focusState();

    Rect computeFocusBounds(LayoutCoordinates relativeTo);
}
