/*
 * Runs an action when posted to a handler (kind 0).
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte kind;
    public Action action;

    public ActionRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
