/*
 * Stores a resumed result for ContinuationBase: resume saves it, sets label's sign bit, calls awaitCancellation(this), then
 * returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
   public Object result;
   public int label;

   public CoroutineContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      label |= 0x80000000;
      kotlinx.coroutines.DelayKt.awaitCancellation(this);
      return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
