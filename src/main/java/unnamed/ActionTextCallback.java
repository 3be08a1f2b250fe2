/*
 * Row actions in one class; the kind picks the body. Kinds 3 (send a server notice) and 4 (open
 * the sessions) open the route of the user id (text) through the screen's callback.
 */
package unnamed;

import com.raldevex.synapsectrl.ui.nav.ServerNoticeRoute;
import com.raldevex.synapsectrl.ui.nav.SessionsRoute;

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
                callback.invoke(new ServerNoticeRoute(text));
                return Unit.INSTANCE;
            case 4:
                callback.invoke(new SessionsRoute(text));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionTextCallback kind " + kind);
        }
    }
}
