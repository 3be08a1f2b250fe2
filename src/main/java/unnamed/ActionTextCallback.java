/*
 * Row actions in one class; the kind picks the body. Kinds 3 (send a server notice) and 4 (open
 * the sessions) hand the user id (text) to the screen's callback.
 */
package unnamed;

import kotlin.Unit;

public final class ActionTextCallback implements Action {
    public final byte kind;
    public ActionCallback callback;
    public String text;

    public ActionTextCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
            case 4:
                callback.invoke(text);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionTextCallback kind " + kind);
        }
    }
}
