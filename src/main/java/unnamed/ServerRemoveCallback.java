/*
 * Row actions of the settings sections in one class; the kind picks the body. Kind 5 makes the
 * server (second) the active one through the container (first); kind 6 puts the server to remove
 * (first) and kind 15 a logout of the device (first) into the screen's confirm state (second),
 * which opens its confirm dialog. Kind 13 (OptionalToggleContent's button) hands value to callback.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminDevice;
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
                ((ObservableState) second).setValue(first);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 15:
                ((ObservableState) second).setValue(new LogoutDeviceDialogKind((AdminDevice) first));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ServerRemoveCallback kind " + kind);
        }
    }
}
