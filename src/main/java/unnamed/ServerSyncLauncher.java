/*
 * Action that, when run, launches a RequestOverviewTask in its scope. The task gets the loading
 * flag, settings, container, server, every result state holder, the error holder, the options and
 * the scope itself. run returns Unit at once.
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ServerSyncLauncher implements Action {
    public CoroutineScope scope;
    public ObservableState loading;
    public Owner settingsStore;
    public AppConfig container;
    public Server server;
    public ObservableState overview;
    public ObservableState users;
    public ObservableState rooms;
    public ObservableState media;
    public ObservableState federation;
    public ObservableState version;
    public ObservableState error;
    public Object options;

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        DelegateCheck.launch(scope, null, null, new RequestOverviewTask(this.loading, this.settingsStore, this.container, this.server, this.overview, this.users, this.rooms, this.media, this.federation, this.version, this.error, this.options, scope, null), 3);
        return Unit.INSTANCE;
    }
}
