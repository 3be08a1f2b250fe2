/*
 * Dismiss actions, one class with a byte switch: 0 closes the event report's delete confirm (its
 * flag state goes false).
 */
package unnamed;

import kotlin.Unit;

public final class DismissLambda implements Action {
    public final byte kind;
    public Object first;

    public DismissLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((ObservableState) first).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DismissLambda kind " + kind);
        }
    }
}
