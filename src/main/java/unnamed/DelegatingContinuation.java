/*
 * Continuation that, on resume, saves the result, sets the sign bit of flags and re-enters
 * delegate.resume with a null first argument and itself.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public Object result;
    public int flags;
    public final AdminDelegate delegate;

    public DelegatingContinuation(AdminDelegate adminDelegate, Continuation continuation) {
        super(continuation);
        this.delegate = adminDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.resume(null, this);
    }
}
