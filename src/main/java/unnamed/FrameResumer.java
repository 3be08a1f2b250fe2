/*
 * Forwards each Choreographer frame time to source and resumes callbackFlow with its result, or
 * with any thrown exception wrapped as a failure, so exceptions never escape doFrame.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.coroutines.Continuation;

public final class FrameResumer implements Choreographer.FrameCallback {
    public Continuation callbackFlow;
    public BooleanCallback source;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Continuation callbackFlow = this.callbackFlow;
        BooleanCallback source = this.source;
        Object result;
        try {
            result = source.invoke(frameTimeNanos);
        } catch (Throwable throwable) {
            result = ResultUtils.createFailure(throwable);
        }
        callbackFlow.resumeWith(result);
    }
}
