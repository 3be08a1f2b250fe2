/*
 * Row actions in one class; the kind picks the body. Kind 1 hands the server's id to the edit
 * callback (the servers screen opens EditServerRoute with it).
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;
import kotlin.Unit;

public final class ServerEditCallback implements Action {
    public final byte kind;
    public ActionCallback callback;
    public Server server;

    public ServerEditCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                callback.invoke(server.id);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ServerEditCallback kind " + kind);
        }
    }
}
