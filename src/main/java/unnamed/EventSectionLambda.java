/*
 * The event report screen's reported-event card (kind 4): who sent the event, in which room, and
 * its id. Run by the real runtime as a composable lambda with the composer and the change flags.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventSectionLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public EventSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = Composer.of(composerArg);
        switch (kind) {
            case 4:
                ReportCards.event((EventReport) first, composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("EventSectionLambda kind " + kind);
        }
    }
}
