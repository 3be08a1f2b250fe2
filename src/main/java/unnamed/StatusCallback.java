/*
 * Row actions of a user's moderation section in one class; the kind picks the body. Kinds 25
 * (reset password), 26 (quarantine media) and 27 (redact) put their dialog into the screen's dialog
 * state, which opens it.
 */
package unnamed;

import kotlin.Unit;

public final class StatusCallback implements Action {
    public final byte kind;
    public ObservableState state;

    public StatusCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 25:
                state.setValue(OptionDialogKind.instance);
                return Unit.INSTANCE;
            case 26:
                state.setValue(QuarantineDialogKind.instance);
                return Unit.INSTANCE;
            case 27:
                state.setValue(CountDialogKind.instance);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StatusCallback kind " + kind);
        }
    }
}
