/*
 * Holds the suspension state for AdminApi.getRegistrationTokens, including a serializer kept
 * across the suspension; on resume it stores the result, sets label's top bit and re-enters that
 * method.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminApi;

import kotlinx.serialization.KSerializer;

public final class AdminSerializerContinuation extends ContinuationBase {
    public KSerializer serializer;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.value = resultValue;
        this.label |= Integer.MIN_VALUE;
        return AdminApi.getRegistrationTokens(null, this);
    }

    public AdminSerializerContinuation(Continuation continuation) {
        super(continuation);
    }
}
