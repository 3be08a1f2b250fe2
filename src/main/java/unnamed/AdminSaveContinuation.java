/*
 * Continuation frame for AdminApi.getPurgeStatus: resuming keeps the result, sets label's top bit
 * and calls getPurgeStatus with two nulls and this frame.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

import kotlinx.serialization.KSerializer;

public final class AdminSaveContinuation extends ContinuationBase {
    public KSerializer serializer;
    public Object result;
    public int label;

    public AdminSaveContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AdminApi.getPurgeStatus(null, null, this);
    }
}
