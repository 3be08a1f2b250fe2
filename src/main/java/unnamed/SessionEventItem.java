/*
 * A merged lazy-list item (the item's composable lambda body); kind 5 shows a failed load (event)
 * with a retry, which runs the action in handlerState.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public final class SessionEventItem implements Function3 {
    public SessionEvent event;
    public ObservableState handlerState;
    private final byte kind;

    public SessionEventItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        UsersScreenKt.LoadFailedRow(event, (Function0) handlerState.getValue(), (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
