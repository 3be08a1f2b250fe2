/*
 * A continuation for AdminApi.getUserMediaStats that re-enters that function, passing itself, when
 * resumed.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

import kotlinx.serialization.KSerializer;

public final class SerializerContinuation extends ContinuationBase {
    public KSerializer serializer;
    public Object result;
    public int label;

    public SerializerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return AdminApi.getUserMediaStats(null, null, 0, this);
    }
}
