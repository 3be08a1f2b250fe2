/*
 * Event-report row clicks in one class; the kind picks what the callback in value1 opens from the
 * report in value2: 1 the sender (UserRoute), 2 the room (RoomRoute).
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.EventReport;
import com.raldevex.synapsectrl.ui.nav.RoomRoute;
import com.raldevex.synapsectrl.ui.nav.UserRoute;
import kotlin.Unit;

public final class ReportActionLambda implements Action {
    public final byte kind;
    public Object value1;
    public Object value2;

    public ReportActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ActionCallback open = (ActionCallback) value1;
        EventReport report = (EventReport) value2;
        switch (kind) {
            case 1:
                open.invoke(new UserRoute(report.sender));
                return Unit.INSTANCE;
            case 2:
                open.invoke(new RoomRoute(report.roomId));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ReportActionLambda kind " + kind);
        }
    }
}
