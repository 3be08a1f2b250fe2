/*
 * Actions over a state, one class with a byte switch: 29 is the event report's retry, which
 * raises the reload counter so the load runs again.
 */
package unnamed;

import kotlin.Unit;

public final class StateLambda implements Action {
    public final byte kind;
    public Object first;

    public StateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 29:
                ObservableState counter = (ObservableState) first;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateLambda kind " + kind);
        }
    }
}
