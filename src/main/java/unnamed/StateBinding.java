/*
 * Switch callbacks of a user's moderation section in one class; the kind picks the body. Kinds 20
 * (server admin), 21 (shadow ban), 22 (suspend) and 23 (lock) put their dialog with the new value
 * into the screen's dialog state, which asks to confirm the change. Kinds 26 to 29 put the new
 * value into state (the reset-password field and its log-out switch, the rate-limit fields).
 */
package unnamed;

import kotlin.Unit;

public final class StateBinding implements BooleanCallback {
    public final byte kind;
    public ObservableState state;

    public StateBinding(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        switch (kind) {
            case 20:
            case 21:
            case 22:
            case 23:
                boolean on = (Boolean) checked;
                state.setValue(kind == 20 ? new AdminDialogKind(on) : kind == 21 ? new ShadowBanDialogKind(on)
                        : kind == 22 ? new SuspendDialogKind(on) : new LockDialogKind(on));
                return Unit.INSTANCE;
            case 26:
            case 27:
            case 28:
            case 29:
                state.setValue(checked);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateBinding kind " + kind);
        }
    }
}
