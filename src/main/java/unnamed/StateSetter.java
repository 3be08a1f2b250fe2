/*
 * Value-change handlers in one class; the kind picks the body. Kinds 6, 7 and 8 put the new text
 * into state (the create-user screen's user name, display name and password fields). Kind 17
 * puts the chosen day count into state (the media screen's remote purge age). Kind 23 raises the
 * room's block (true) or unblock (false) dialog. Kinds 4 and 5 put the value into state
 * (AdminScreenContent 3's host state, the typed confirm phrase).
 */
package unnamed;

import kotlin.Unit;

public final class StateSetter implements BooleanCallback, ValueHandler {
    public final byte kind;
    public ObservableState state;

    public StateSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
            case 5:
            case 6:
                state.setValue(value);
                return Unit.INSTANCE;
            case 7:
                state.setValue(value);
                return Unit.INSTANCE;
            case 8:
                state.setValue(value);
                return Unit.INSTANCE;
            case 17:
                state.setValue(value);
                return Unit.INSTANCE;
            case 23:
                state.setValue((Boolean) value ? RoomDialog.BLOCK : RoomDialog.UNBLOCK);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateSetter kind " + kind);
        }
    }
}
