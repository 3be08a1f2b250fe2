/*
 * Switch callbacks in one class; the kind picks the body. Kind 0 saves the server's read-only
 * switch in the saved server list, where SynapseApi reads it before every call.
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;
import kotlin.Unit;

public final class ReadOnlyToggleCallback implements BooleanCallback {
    public final byte kind;
    public AppConfig config;
    public Server server;

    public ReadOnlyToggleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        switch (kind) {
            case 0:
                config.serverRepository.setReadOnly(server.id, (Boolean) checked);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ReadOnlyToggleCallback kind " + kind);
        }
    }
}
