/*
 * Container lookups in one class; the kind picks the body. Kind 2 gives the active server's name as
 * error messages name it (its host), or the empty string with no server.
 */
package unnamed;

import kotlin.Unit;

public final class ContainerCall implements Action {
    public final byte kind;
    public AppConfig container;

    public ContainerCall(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                ServerSession session = container.sessionManager.sessionFlow.getValue();
                return session == null ? "" : session.server.getHost();
            default:
                throw new IllegalStateException("ContainerCall kind " + kind);
        }
    }
}
