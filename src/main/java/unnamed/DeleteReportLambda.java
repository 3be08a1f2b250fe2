/*
 * Delete actions, one class with a byte switch: 1 confirms the event report's delete: the confirm
 * closes, AdminApi.deleteEventReport runs in the screen's scope, then report_deleted shows and the
 * app goes back to the reports list (a failure shows its message).
 */
package unnamed;

import com.raldevex.synapsectrl.data.api.SynapseApi;

import kotlin.Unit;

public final class DeleteReportLambda implements Action {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public long reportId;

    public DeleteReportLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                ((ObservableState) second).setValue(Boolean.FALSE);
                ReportCards.delete((MessageSink) first, (SynapseApi) fourth, reportId, (ActionCallback) third);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DeleteReportLambda kind " + kind);
        }
    }
}
