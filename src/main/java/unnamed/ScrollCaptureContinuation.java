/*
 * Holds the suspended state of owner.requestImage: the capture session, the state holder, counters
 * and the last result.
 */
package unnamed;

import android.view.ScrollCaptureSession;

public final class ScrollCaptureContinuation extends ContinuationBase {
    public ScrollCaptureSession session;
    public StateHolder state;
    public int savedCount;
    public int pageIndex;
    public Object result;
    public int labelState;

    public final ScrollCaptureOwner owner;

    public ScrollCaptureContinuation(ScrollCaptureOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelState, then re-enters requestImage with itself as the
        // continuation and null for the other arguments.
        this.labelState |= Integer.MIN_VALUE;
        return owner.requestImage(null, null, this);
    }
}
