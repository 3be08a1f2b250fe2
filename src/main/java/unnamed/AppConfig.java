/*
 * The application container: every shared service, built once by SynapseCtrlApp.onCreate, and
 * whether the app lock has been opened in this process (unlocked).
 */
package unnamed;

import android.content.Context;
import com.raldevex.synapsectrl.data.health.LargeResultStore;
import com.raldevex.synapsectrl.data.server.ServerRepository;

public final class AppConfig {
    public Context context;
    public CoroutineContextProvider scope;
    public Owner settings;
    public NotificationMirror notifications;
    public AppLockManager appLock;
    public ObservableValue lockState;
    public ServerRepository serverRepository;
    public ObjectHolder serverModule;
    public HttpClient httpClient;
    public ServerSessionManager sessionManager;
    public LargeResultStore healthStore;
    public SyncCoordinator coordinator;
    public ObservableValue navigation;
    public final ObservableValue<Boolean> unlocked = new ObservableValue<>(false);

    /** The settings owner, as the settings rows name it. */
    public Owner getOwner() {
        return settings;
    }

    /** The stored settings and notification config, as the backup loads them. */
    public StoredState<SettingsState> getSettingsSource() {
        return new StoredState<>(settings.state);
    }

    public StoredState<ConfigState> getStateSource() {
        return new StoredState<>(notifications.configFlow);
    }

    /** The right PIN was entered: the app opens. */
    public void onUnlocked() {
        unlocked.setValue(true);
    }
}
