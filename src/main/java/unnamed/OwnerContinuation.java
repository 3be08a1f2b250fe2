/*
 * Continuation frame for a StateMachine: resuming stores the result, sets the top bit of label and
 * re-enters owner.runStep with this frame.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public final StateMachine owner;
    public Object result;
    public int label;

    public OwnerContinuation(StateMachine owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runStep(this);
    }
}
