/*
 * The event report screen's card contents, one class with a byte switch: 3 is the report card
 * (reason, reporter, received, score), 4 the actions card (delete, which shows the confirm).
 * Run by the real runtime as a composable lambda with the composer and the change flags.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportSectionLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ReportSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = Composer.of(composerArg);
        switch (kind) {
            case 3:
                ReportCards.report((EventReport) first, composer);
                return Unit.INSTANCE;
            case 4:
                ReportCards.deleteRow((ObservableState) fourth, composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ReportSectionLambda kind " + kind);
        }
    }
}
