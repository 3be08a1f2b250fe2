/*
 * A merged lazy-list item (the item's composable lambda body); kind 0 is the users list's
 * find-by-e-mail row: the typed address, and a tap looks the address up and opens its user.
 */
package unnamed;

import android.content.Context;
import com.raldevex.synapsectrl.data.server.Server;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public final class FindEmailItem implements Function3 {
    public String email;
    public ObservableState resultState;
    public BoundScope scope;
    public ActionCallback actionCallback;
    public MessageSink messageSink;
    public Context context;
    public Server server;
    public ObservableState foundState;
    private final byte kind;

    public FindEmailItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        UsersScreenKt.FindEmailRow(email, (Boolean) foundState.getValue(), () -> {
            UsersScreenKt.findEmail(scope, resultState, email, actionCallback, messageSink, context, server, foundState);
            return kotlin.Unit.INSTANCE;
        }, (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
