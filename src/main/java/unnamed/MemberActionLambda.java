/*
 * Member row clicks in one class; the kind picks the body. Kind 0 hands the row's user ID
 * (value2) to the callback in value1.
 */
package unnamed;

import kotlin.Unit;

public final class MemberActionLambda implements Action {
    public final byte kind;
    public Object value1;
    public Object value2;

    public MemberActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((ActionCallback) value1).invoke(value2);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MemberActionLambda kind " + kind);
        }
    }
}
