/*
 * A user report's actions (ReportsAndTokensContent type 1), as SwitchTask's cases 10 and 11 do them.
 * 10: the sheet state is cleared, then the report's user opens (UserRoute of its userId) through
 * the callback. 11: the sheet state is cleared, then the report waits in the confirm state.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.UserReport;
import com.raldevex.synapsectrl.ui.nav.UserRoute;
import kotlin.Unit;

public final class ReportAction implements Action {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public ReportAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10: {
                UserReport report = (UserReport) second;
                ((ObservableState) third).setValue(null);
                ((ActionCallback) first).invoke(new UserRoute(report.userId));
                return Unit.INSTANCE;
            }
            case 11:
                ((ObservableState) second).setValue(null);
                ((ObservableState) third).setValue(first);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ReportAction kind " + kind);
        }
    }
}
