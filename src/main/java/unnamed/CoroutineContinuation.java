/*
 * Stores a resumed result for w10: s saves it, sets label's sign bit, calls awaitCancellation(this), then
 * returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class CoroutineContinuation extends w10 {
   public Object result;
   public int label;

   public CoroutineContinuation(v10 completion) {
      super(completion);
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      label |= 0x80000000;
      kotlinx.coroutines.DelayKt.awaitCancellation(this);
      return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
