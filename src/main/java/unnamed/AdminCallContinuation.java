/*
 * Stores the resumed value, sets the sign bit of resultState, then re-enters
 * AdminApi.deleteEventReport with null, 0L and itself as the continuation.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class AdminCallContinuation extends ContinuationBase {
    public int resultState;
    public Object result;

    public AdminCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return AdminApi.deleteEventReport(null, 0L, this);
    }
}
