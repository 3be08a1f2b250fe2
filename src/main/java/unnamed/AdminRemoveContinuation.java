/*
 * Continuation frame for AdminApi.getAdminUser: resuming stores the result, sets label's top bit
 * and calls getAdminUser with two nulls and this frame.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

import kotlinx.serialization.KSerializer;

public final class AdminRemoveContinuation extends ContinuationBase {
    public KSerializer serializer;
    public Object result;
    public int label;

    public AdminRemoveContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AdminApi.getAdminUser(null, null, this);
    }
}
