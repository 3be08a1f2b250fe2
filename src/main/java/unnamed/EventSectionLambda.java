/*
 * The event report screen's reported-event card (kind 4): the first commit's ContentLambda 4 over the
 * report (first), whether the sender opens (second) and the callback that opens the sender or the
 * room (third). Run by the real runtime as a composable lambda with the composer and the change flags.
 */
package unnamed;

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
        switch (kind) {
            case 4:
                ContentLambda card = new ContentLambda((byte) 4);
                card.value1 = first;
                card.value2 = second;
                card.value3 = third;
                card.invoke(null, new UiTreeBuilder(Composer.of(composerArg).real), changed);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("EventSectionLambda kind " + kind);
        }
    }
}
