/*
 * Continuation for AdminApi.makeRoomAdmin. On resume it stores the result, sets the sign bit of
 * flags, and calls back into makeRoomAdmin with null arguments and itself.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class AdminUserContinuation extends ContinuationBase {
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return AdminApi.makeRoomAdmin(null, null, null, this);
    }

    public AdminUserContinuation(Continuation continuation) {
        super(continuation);
    }
}
