/*
 * Room action rows in one class (make me admin 18, remove members 19, quarantine media 20, purge
 * history 21), each capturing the dialog state in value1 and raising its RoomDialog there (the room
 * screen shows the dialog).
 */
package unnamed;

import kotlin.Unit;

public final class RoomActionLambda implements Action {
    public final byte kind;
    public Object value1;

    public RoomActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                ((ObservableState) value1).setValue(RoomDialog.MAKE_ADMIN);
                return Unit.INSTANCE;
            case 19:
                ((ObservableState) value1).setValue(RoomDialog.REMOVE_MEMBERS);
                return Unit.INSTANCE;
            case 20:
                ((ObservableState) value1).setValue(RoomDialog.QUARANTINE_MEDIA);
                return Unit.INSTANCE;
            case 21:
                ((ObservableState) value1).setValue(RoomDialog.PURGE_HISTORY);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("RoomActionLambda kind " + kind);
        }
    }
}
