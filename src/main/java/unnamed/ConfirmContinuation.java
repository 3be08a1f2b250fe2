/*
 * On resumption, resume stores the result, sets the sign bit of label (label 1 becomes 0x80000001) and
 * re-enters AdminApi.kickUserFromRoom with null arguments and itself as the continuation.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class ConfirmContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public ConfirmContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdminApi.kickUserFromRoom(null, null, null, null, this);
    }
}
