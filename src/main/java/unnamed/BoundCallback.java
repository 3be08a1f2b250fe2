/*
 * Callbacks in one class; the kind picks the body. Kind 11 calls target with argument (a filter
 * chip selecting its key).
 */
package unnamed;

import kotlin.Unit;

public final class BoundCallback implements Action {
    public final byte kind;
    public ValueCallback target;
    public Object argument;

    public BoundCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                target.invoke(argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("BoundCallback kind " + kind);
        }
    }
}
