/*
 * Row clicks that open another screen, in one class; the kind picks the screen handed to the
 * callback in value1: 7 the notification settings, 12 the server list.
 */
package unnamed;

import com.raldevex.synapsectrl.ui.nav.NotificationsRoute;
import com.raldevex.synapsectrl.ui.nav.ServersRoute;
import kotlin.Unit;

public final class NavigationLambda implements Action {
    public final byte kind;
    public Object value1;

    public NavigationLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ActionCallback open = (ActionCallback) value1;
        switch (kind) {
            case 7:
                open.invoke(NotificationsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                open.invoke(ServersRoute.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("NavigationLambda kind " + kind);
        }
    }
}
