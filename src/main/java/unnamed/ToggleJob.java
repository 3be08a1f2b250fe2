/*
 * The coroutine body that SwitchTask 7 launches (kind 6): the sheet takes its expanded value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ToggleJob implements Function2<Object, Object, Object> {
    public final Toggle toggle;
    public final byte kind;

    public ToggleJob(Toggle toggle, Continuation<?> continuation, byte kind) {
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        toggle.value = ExpandState.Expanded;
        return Unit.INSTANCE;
    }
}
