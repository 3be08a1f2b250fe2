/*
 * Composable bodies in one class; the kind picks the body. Kind 1 is a dialog's cancel button, running action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public Action action;

    public ActionContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1:
                ScreenBodies.dismissButton((Composer) composer, action);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionContent kind " + kind);
        }
    }
}
