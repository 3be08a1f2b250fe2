/*
 * Server setting switches in one class; the kind picks the body. Kind 1 sets the server in value2
 * read-only or not through the container's repository (value1).
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;
import kotlin.Unit;

public final class ServerActionLambda implements BooleanCallback {
    public final byte kind;
    public Object value1;
    public Object value2;

    public ServerActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        switch (kind) {
            case 1:
                ((AppConfig) value1).serverRepository.setReadOnly(((Server) value2).id, (Boolean) checked);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ServerActionLambda kind " + kind);
        }
    }
}
