/*
 * Switch callbacks of a user's moderation section in one class; the kind picks the body. Kinds 20
 * (server admin), 21 (shadow ban), 22 (suspend) and 23 (lock) put their dialog with the new value
 * into the screen's dialog state, which asks to confirm the change.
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
            default:
                throw new IllegalStateException("StateBinding kind " + kind);
        }
    }
}
