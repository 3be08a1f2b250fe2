/*
 * Stores the resumed value, sets the sign bit of resultState, then re-enters
 * AdminApi.resetFederationConnection with two nulls and itself as the continuation.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class CallbackContinuation extends ContinuationBase {
    public int resultState;
    public Object result;

    public CallbackContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return AdminApi.resetFederationConnection(null, null, this);
    }
}
