/*
 * Continuation for AdminApi.setShadowBanned. On resume it stores the result, sets the sign bit of
 * flags, and re-enters setShadowBanned with null arguments, false and itself.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class AdminUserFlagContinuation extends ContinuationBase {
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return AdminApi.setUserShadowBanned(null, null, false, this);
    }

    public AdminUserFlagContinuation(Continuation continuation) {
        super(continuation);
    }
}
