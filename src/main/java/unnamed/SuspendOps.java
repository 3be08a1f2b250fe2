/*
 * Runs a suspend block (a Function2 of receiver and continuation) on its receiver: ResumableCall's
 * call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendOps {
    private SuspendOps() {
    }

    public static Object run(Object block, Object receiver, Continuation<Object> completion) {
        return ((Function2<Object, Continuation<Object>, Object>) block).invoke(receiver, completion);
    }
}
