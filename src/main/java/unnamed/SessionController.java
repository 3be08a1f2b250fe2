/*
 * Hands launch, select and deselect events to this.scope as deferred work, each as a lambda bound
 * to this controller, while dispose runs worker directly. scope must be set before any event and
 * worker before dispose; select and deselect differ only in the byte, 0 or 1, passed to
 * SelectionLambda.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.compose.animation.core.Animatable;

public final class SessionController extends BaseController {
   public BoundScope scope;
   public Animatable channel;
   public Runnable worker;

   @Override
   public final void onLaunch() {
      RoomUiUtils.createDeferredWithDefaults(this.scope, null, null, new LaunchLambda(this, null, (byte)7), 3);
   }

   @Override
   public final void onDispose() {
      this.worker.run();
   }

   @Override
   public final void onSelect(BackEventCompat selection) {
      RoomUiUtils.createDeferredWithDefaults(this.scope, null, null, new SelectionLambda(this, selection, null, (byte)0), 3);
   }

   @Override
   public final void onDeselect(BackEventCompat selection) {
      RoomUiUtils.createDeferredWithDefaults(this.scope, null, null, new SelectionLambda(this, selection, null, (byte)1), 3);
   }

   public SessionController(boolean flag) {
      super(flag);
   }
}
