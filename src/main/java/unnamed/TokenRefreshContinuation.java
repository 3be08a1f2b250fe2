/*
 * Continuation frame for a TokenRefresher: resuming stores the result, sets label's top bit and
 * calls owner.refresh with null and this frame.
 */
package unnamed;

public final class TokenRefreshContinuation extends ContinuationBase {
    public final TokenRefresher owner;
    public Object result;
    public int label;

    public TokenRefreshContinuation(TokenRefresher owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.refresh(null, this);
    }
}
