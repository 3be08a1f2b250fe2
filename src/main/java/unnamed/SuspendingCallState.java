/*
 * Holds the state of a suspended call into AdminApi.executeRequest; on resumption it stores the
 * delivered result and re-enters that method with null arguments and itself as the continuation.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;
import kotlinx.serialization.KSerializer;

public final class SuspendingCallState extends ContinuationBase {

    public KSerializer serializer;

    public Object result;

    public int label;

    public SuspendingCallState(Continuation v) {
        super(v);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed
        this.label |= 0x80000000;
        return AdminApi.executeRequest(null, null, null, this);
    }
}
