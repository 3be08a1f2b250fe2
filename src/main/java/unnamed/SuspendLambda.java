/*
 * Kotlin's SuspendLambda under the decompiled code's name, whose create takes the completion
 * first and the receiver second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object receiver);

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return create(completion, receiver);
    }
}
