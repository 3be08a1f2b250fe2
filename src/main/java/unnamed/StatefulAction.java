/*
 * Actions over a state; the kind picks the body. Kind 2 (a failing destination's row in
 * DestinationItemRenderer) puts the destination (first) into the state (second), which asks to
 * confirm resetting its connection.
 */
package unnamed;

import kotlin.Unit;

public final class StatefulAction implements Action {
    public final byte kind;
    public Object first;
    public ObservableState second;

    public StatefulAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                second.setValue(first);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StatefulAction kind " + kind);
        }
    }
}
