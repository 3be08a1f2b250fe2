/*
 * On resumption, resume keeps the result, ORs Integer.MIN_VALUE into label and calls
 * AdminApi.setUserRateLimit with nulls, zeros and itself.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class ListContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public ListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdminApi.setUserRateLimit(null, null, 0L, 0L, this);
    }
}
