/*
 * Holds the suspension state for AdminApi.deleteUserDevices; on resume it stores the result, sets
 * label's top bit and re-enters that method with itself.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

public final class DeleteUserDevicesContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        this.label |= Integer.MIN_VALUE;
        return AdminApi.deleteUserDevices(null, null, null, this);
    }

    public DeleteUserDevicesContinuation(Continuation continuation) {
        super(continuation);
    }
}
