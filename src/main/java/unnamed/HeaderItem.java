/*
 * A merged lazy-list item (the item's composable lambda body); kind 8 heads the users list with
 * the server's user count (state).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public final class HeaderItem implements Function3 {
    public ObservableState state;
    private final byte kind;

    public HeaderItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        UsersScreenKt.UsersCountRow((Long) state.getValue(), (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
