/*
 * Row actions of the settings sections in one class; the kind picks the body. Kind 5 makes the
 * server (second) the active one through the container (first); kinds 6 and 15 put what the row
 * shows (first: a server to remove, a device to log out) into the screen's confirm state (second),
 * which opens its confirm dialog. Kind 13 (OptionalToggleContent's button) hands value to callback.
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;
import kotlin.Unit;

public final class ServerRemoveCallback implements Action {
    public final byte kind;
    public Object first;
    public Object second;
    public BooleanCallback callback;
    public Object value;

    public ServerRemoveCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                ((AppConfig) first).serverRepository.switchTo(((Server) second).id);
                return Unit.INSTANCE;
            case 6:
            case 15:
                ((ObservableState) second).setValue(first);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ServerRemoveCallback kind " + kind);
        }
    }
}
