/*
 * Calls a(9) on viewHost, then passes key to callback.resolveTransition and returns s03.a.
 */
package unnamed;

public final class KeySenderLambda implements Action {
   public ViewHost viewHost;
   public BooleanCallback callback;
   public char key;

   @Override
   public final Object findFocusedNode() {
      ViewHost viewHost = this.viewHost;
      BooleanCallback callback = this.callback;
      char key = this.key;
      ((nw1)viewHost).a(9);
      callback.resolveTransition(key);
      return s03.a;
   }
}
