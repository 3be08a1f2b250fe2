/*
 * Continuation frame for AnimationSpecs.animate: resuming records the result, sets label's top bit
 * and calls animate again with this frame.
 */
package unnamed;

public final class AuthContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public AuthContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AnimationSpecs.animate(null, null, this);
    }
}
