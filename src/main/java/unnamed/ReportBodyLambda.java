/*
 * The event report screen's body card (kind 0): the event's type and its content's body, or the
 * whole event json when it has no body. Run by the real runtime as a composable lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportBodyLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public ReportBodyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = Composer.of(composerArg);
        switch (kind) {
            case 0:
                ReportCards.body((String) first, (String) second, third, composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ReportBodyLambda kind " + kind);
        }
    }
}
