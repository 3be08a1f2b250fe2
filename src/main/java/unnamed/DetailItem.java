/*
 * A merged lazy-list item (the item's composable lambda body); kind 1 ends a users list that has
 * more: a button that loads the next page (ComposeHelpersKt.loadUsersPage from the token in
 * selectedState) into scope, a progress indicator while it loads.
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public final class DetailItem implements Function3 {
    public BoundScope scope;
    public ObservableState resultState;
    public ObservableState detailState;
    public ObservableState queryState;
    public ObservableState optionsState;
    public AppConfig config;
    public Server server;
    public ObservableState loadingState;
    public ObservableState selectedState;
    public EmailList emails;
    public ObservableState headerState;
    public ObservableState sessionState;
    public Folder folder;
    private final byte kind;

    public DetailItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        UsersScreenKt.LoadMoreRow((Boolean) detailState.getValue(), () -> {
            UsersScreenKt.loadNextUsersPage(scope, resultState, detailState, queryState, optionsState, config, server,
                    loadingState, selectedState, emails, headerState, sessionState, folder);
            return kotlin.Unit.INSTANCE;
        }, (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
