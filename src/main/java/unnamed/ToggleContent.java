/*
 * Composable bodies in one class; the kind picks the body. Kind 0 is a confirm dialog's confirm
 * button: label, open only while enabled, running action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public Action action;
    public boolean enabled;
    public String label;

    public ToggleContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                ScreenBodies.confirmButton((Composer) composer, action, enabled, label);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ToggleContent kind " + kind);
        }
    }
}
