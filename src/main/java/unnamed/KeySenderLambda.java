/*
 * Performs haptic feedback 9 (TEXT_HANDLE_MOVE) on viewHost, then passes key to callback and returns Unit.INSTANCE.
 */
package unnamed;

public final class KeySenderLambda implements Action {
   public android.view.View viewHost;
   public BooleanCallback callback;
   public char key;

   @Override
   public final Object invoke() {
      android.view.View viewHost = this.viewHost;
      BooleanCallback callback = this.callback;
      char key = this.key;
      viewHost.performHapticFeedback(9);
      callback.invoke(key);
      return kotlin.Unit.INSTANCE;
   }
}
