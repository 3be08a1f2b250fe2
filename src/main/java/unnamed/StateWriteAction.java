/*
 * Row actions in one class; the kind picks the body. Kind 1 (log out all devices) sets the
 * screen's confirm state, which opens its confirm dialog. Kind 4 puts a new random password into
 * state (the reset-password dialog's generate button).
 */
package unnamed;

import kotlin.Unit;

public final class StateWriteAction implements Action {
    public final byte kind;
    public ObservableState state;

    public StateWriteAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                state.setValue(LogoutAllDialogKind.instance);
                return Unit.INSTANCE;
            case 4:
                state.setValue(TextCompose.randomToken());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateWriteAction kind " + kind);
        }
    }
}
