/*
 * Returns a result chosen by mode: mode 0 gives owner.rootBounds, and any other mode gives focus
 * bounds for owner.focusTarget, or null when none apply. owner must be set first.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;

public final class FocusLookup implements Action {
   public FocusHost owner;
   public final byte mode;

   public FocusLookup(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      FocusHost owner = this.owner;
      switch (mode) {
         case 0:
            return owner.rootBounds;
         default:
            FocusableTarget target = owner.focusTarget;
            // Nothing is measured unless the target's node properties report it focused; otherwise
            // null comes back.
            boolean attached = ((Modifier.Node)target).isAttached();
            Rect bounds = null;
            if (attached) {
               FocusStateImpl state = target.focusState();
               int ordinal = state.ordinal();
               // Ordinal 3 leaves bounds null; ordinals above 3 reach Assertions.unreachable.
               if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                  if (ordinal != 3) {
                     Assertions.unreachable();
                  }
               } else if (state.isFocused()) {
                  bounds = target.computeFocusBounds(null);
               } else {
                  // When the target is not focusable itself, the host's focus owner supplies the
                  // target to measure, relative to this target's focus origin.
                  FocusableTarget focusedTarget = ((ActiveFocusOwner)DelegatableNodeKt.requireOwner(target).getFocusOwner()).activeFocusTarget();
                  if (focusedTarget != null) {
                     bounds = focusedTarget.computeFocusBounds(DelegatableNodeKt.requireLayoutCoordinates(target));
                  }
               }
            }

            return bounds;
      }
   }
}
