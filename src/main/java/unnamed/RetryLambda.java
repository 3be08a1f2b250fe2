/*
 * Retry actions in one class; the kind picks the body. Kind 2 (the overview's failed load) runs
 * the active session's sync again in the screen's scope; the overview loads again when it ends.
 */
package unnamed;

public final class RetryLambda implements Action {
    public final byte kind;
    public Object value1;
    public Object value2;

    public RetryLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return ActionRunner.refreshSession(((AppConfig) value2).sessionManager);
            default:
                throw new IllegalStateException("RetryLambda kind " + kind);
        }
    }
}
