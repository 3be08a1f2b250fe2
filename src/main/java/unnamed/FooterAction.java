/*
 * Composable bodies in one class; the kind picks the body. Kind 0 is the create-user screen's
 * server-admin switch, bound to state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterAction implements Function2<Object, Object, Object> {
    public final byte kind;
    public ObservableState state;

    public FooterAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                ScreenBodies.adminSwitch((Composer) composer, state);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FooterAction kind " + kind);
        }
    }
}
