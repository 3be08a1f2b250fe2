/*
 * On resumption, s stores the result, sets the sign bit of label (label 1 becomes 0x80000001) and
 * re-enters AdminApi.kickUserFromRoom with null arguments and itself as the continuation.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class ConfirmContinuation extends w10 {
    public Object result;
    public int label;

    public ConfirmContinuation(v10 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdminApi.kickUserFromRoom(null, null, null, null, this);
    }
}
