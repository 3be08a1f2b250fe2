/*
 * Container calls in one class; the kind picks the body. Kind 0 refreshes the active session's
 * state after a change went through (the overview's counts and events).
 */
package unnamed;

import kotlin.Unit;

public final class ContainerQuery implements Action {
    public final byte kind;
    public AppConfig container;

    public ContainerQuery(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                container.sessionManager.refreshSession();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ContainerQuery kind " + kind);
        }
    }
}
