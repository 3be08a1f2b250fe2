/*
 * Continuation frame for AdminApi.getBackgroundUpdatesStatus: resuming stores the result, sets
 * label's top bit and calls that method again with null and this frame, which also carries a
 * serializer field.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

import kotlinx.serialization.KSerializer;

public final class AdminLoadContinuation extends ContinuationBase {
    public KSerializer serializer;
    public Object result;
    public int label;

    public AdminLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AdminApi.getBackgroundUpdatesStatus(null, this);
    }
}
