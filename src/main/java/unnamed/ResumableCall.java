/*
 * Continuation frame for a suspended call: invokeSuspend stores the resumed result, sets the sign
 * bit of stateLabel, and re-enters SuspendOps.run with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationBase {
    public CallState stateMachine;
    public int stateLabel;
    public Object result;
    public CallOwner owner;

    public ResumableCall(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return SuspendOps.run(null, null, this);
    }
}
