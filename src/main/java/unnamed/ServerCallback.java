/*
 * Callbacks over the current server, one class with a byte switch: 21 is the event report's
 * server callback, which answers whether the server can be changed (it exists and is not
 * read-only).
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;

public final class ServerCallback implements BooleanCallback {
    public final byte kind;
    public Server server;

    public ServerCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 21:
                return server != null && !server.readOnly;
            default:
                throw new IllegalStateException("ServerCallback kind " + kind);
        }
    }
}
