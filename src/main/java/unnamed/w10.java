/*
 * A suspend function's state-machine frame (Kotlin's ContinuationImpl) under its shortened name;
 * s is invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class w10 extends ContinuationImpl {
    public w10(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return s(result);
    }
}
