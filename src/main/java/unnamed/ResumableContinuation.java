/*
 * A continuation holder that stores the resumed result and re-enters ResultUtils.await with
 * itself; holder and dispatcher are fields kept for that call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResumableContinuation extends ContinuationBase {
    public Holder holder;
    public Object result;
    public int label;
    public FlowCollector dispatcher;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks that this continuation has been resumed.
        this.label |= Integer.MIN_VALUE;
        return ResultUtils.await(null, this);
    }

    public ResumableContinuation(final Continuation resultContinuation) {
        super(resultContinuation);
    }
}
