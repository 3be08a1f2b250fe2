/*
 * Resumes a suspended step: invokeSuspend saves the incoming result in value, sets the top bit of
 * flags while keeping the other bits, and hands itself to scheduler.schedule with 0.0f.
 */
package unnamed;

public final class SuspendResumeCallback extends ContinuationBase {
    public Object value;
    public int flags;
    public final Scheduler scheduler;

    public SuspendResumeCallback(final Scheduler scheduler, final ContinuationBase continuation) {
        super(continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.value = o;
        this.flags |= Integer.MIN_VALUE;
        return this.scheduler.schedule(0.0f, (ContinuationBase)this);
    }
}
