/*
 * Actions in one class; the kind picks the body. Kind 1 copies the new user's ID (host) and password
 * to the clipboard and says so through store (the create-user screen's copy button). Kind 3 shares
 * an invite to server with a registration token (a token row's share action; selectedToken is the
 * invite message). Kind 6 makes server the active one through container and clears state (a
 * server menu's row).
 */
package unnamed;

import android.content.Context;
import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.RegistrationToken;
import com.raldevex.synapsectrl.data.server.Server;
import kotlin.Unit;

public final class ServerSummary implements Action {
    public final byte kind;
    public Context context;
    public String host;
    public MessageSink store;
    public ObservableState passwordState;
    public RegistrationToken token;
    public Server server;
    public String selectedToken;
    public AppConfig container;
    public ObservableState state;

    public ServerSummary(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                String credentials = host + "\n" + passwordState.getValue();
                UiHelpers.handleEvent(context, context.getString(R.string.copy_credentials), credentials);
                store.show(context.getString(R.string.credentials_copied));
                return Unit.INSTANCE;
            case 3:
                InvitesScreenKt.shareInvite(server, context, selectedToken, token);
                return Unit.INSTANCE;
            case 6:
                container.serverRepository.switchTo(server.id);
                state.setValue(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ServerSummary kind " + kind);
        }
    }
}
