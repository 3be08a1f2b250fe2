/*
 * Container calls in one class; the kind picks the body. Kind 0 refreshes the active session's
 * state after a change went through (the overview's counts and events).
 */
package unnamed;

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
                return ActionRunner.refreshSession(container.sessionManager);
            default:
                throw new IllegalStateException("ContainerQuery kind " + kind);
        }
    }
}
