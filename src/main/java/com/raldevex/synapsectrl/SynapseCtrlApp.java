/*
 * Builds the process-wide AppConfig container once, in Application.onCreate, and wires every
 * shared service into it in dependency order. The services are settings and notification-mirror
 * flows, the app-lock vault, the server repository and its active-server choice, the authenticated
 * HTTP client, the session manager that combines the server flows into a shared session flow, and
 * the health store and sync coordinator. All shared flows run on one coroutine scope built from a
 * job, the default dispatcher and an exception handler. The container is published through
 * BootstrapHolder.factory and the container field, startup and session-refresh jobs are launched,
 * and notification channels are registered.
 */
package com.raldevex.synapsectrl;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.raldevex.synapsectrl.data.health.LargeResultStore;
import com.raldevex.synapsectrl.data.server.Server;
import com.raldevex.synapsectrl.data.server.ServerRepository;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.KSerializer;

import unnamed.AppConfig;
import unnamed.AppLockManager;
import unnamed.AppStartJob;
import unnamed.AuthInterceptor;
import unnamed.BackStackFlows;
import unnamed.BootstrapHolder;
import unnamed.CacheInterceptor;
import unnamed.CallbackRegistry;
import unnamed.ChangedFlags;
import unnamed.CollectionUtils;
import unnamed.CombineBlock;
import unnamed.ComposeHelpersKt;
import unnamed.ConfigState;
import unnamed.AppLifecycleObserver;
import unnamed.ContainerHolder;
import unnamed.CoroutineContextProvider;
import unnamed.DispatcherProvider;
import unnamed.Durations;
import unnamed.Empty;
import unnamed.ErrorCallback;
import unnamed.ExceptionHandler;
import unnamed.FlowSource;
import unnamed.HandlerHolder;
import unnamed.HeaderInterceptor;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.Injector;
import unnamed.JobSpec;
import unnamed.JsonConfig;
import unnamed.JsonFormat;
import unnamed.KeyUtils;
import unnamed.EnumEntryList;
import unnamed.MappedFlow;
import unnamed.MediaKind;
import unnamed.NotificationMirror;
import unnamed.ObjectHolder;
import unnamed.ObservableValue;
import unnamed.Owner;
import unnamed.ProcessOwnerHolder;
import unnamed.ResultUtils;
import unnamed.RoomUiUtils;
import kotlinx.coroutines.flow.SharingStarted;
import unnamed.ScopeFactory;
import unnamed.SerializerWrapper;
import unnamed.ServerSessionManager;
import unnamed.SessionErrorHandler;
import unnamed.SessionRefreshJob;
import unnamed.SessionState;
import unnamed.SettingsState;
import unnamed.SharingDefaults;
import unnamed.SharingPolicy;
import unnamed.SourceProvider;
import unnamed.StateFactory;
import unnamed.StateFlowFactory;
import unnamed.StatusDefaults;
import unnamed.SyncCoordinator;
import unnamed.SynapseUiUtils;
import unnamed.ThemeMode;

public final class SynapseCtrlApp extends Application {

  public AppConfig container;

  @Override
  public final void onCreate() {
    super.onCreate();
    AppConfig appConfig = new AppConfig();
    appConfig.context = this;
    // The single application scope combines a JobSpec, the default dispatcher and an
    // ExceptionHandler; every shareFlow and background job below runs in it.
    CoroutineContextProvider scope = ScopeFactory.toScope(
        ComposeHelpersKt.contextOf(new JobSpec(null), DispatcherProvider.defaultDispatcher).plus(new ExceptionHandler((byte) 0)));
    appConfig.scope = scope;

    // Settings
    Owner settingsOwner = new Owner((byte) 11);
    settingsOwner.host = this;
    FlowSource settingsSource = ((SourceProvider) Injector.forContext(this).dataSource).source();
    MappedFlow settingsFlow = new MappedFlow((byte) 11);
    settingsFlow.upstream = settingsSource;
    settingsFlow.downstream = settingsOwner;
    VarHandle.storeStoreFence();
    // The same sharing start value is used for the settings, notification-config and session
    // flows.
    SharingStarted sharingStart = SharingDefaults.start;
    ThemeMode themeMode = ThemeMode.SYSTEM;
    SharingPolicy policy = SharingPolicy.IMMEDIATELY;
    // The settings flow maps the injected data source through the settings owner and is shared
    // with this SettingsState as the value passed alongside the flow: system theme, the
    // IMMEDIATELY policy and every flag false.
    settingsOwner.state = ChangedFlags.shareFlow(settingsFlow, scope, sharingStart,
        new SettingsState(themeMode, false, false, false, policy, false));
    VarHandle.storeStoreFence();
    appConfig.settings = settingsOwner;

    // Notification mirror
    NotificationMirror notificationMirror = new NotificationMirror((byte) 8);
    notificationMirror.context = this;
    // The notification mirror keeps its own preference file, "notify_mirror", separate from the
    // app-lock and server preferences.
    SharedPreferences notifyPrefs = getSharedPreferences("notify_mirror", 0);
    notificationMirror.prefs = notifyPrefs;
    FlowSource mirrorSource = ((SourceProvider) Injector.forContext(this).dataSource).source();
    MappedFlow mirrorFlow = new MappedFlow((byte) 8);
    mirrorFlow.upstream = mirrorSource;
    mirrorFlow.downstream = notificationMirror;
    VarHandle.storeStoreFence();
    Object configCompanion = ConfigState.Companion;
    // The polling flag is read synchronously from preferences to seed the initial config and
    // defaults to false when it has never been saved.
    boolean polling = notifyPrefs.getBoolean("polling", false);
    EnumEntryList kinds = MediaKind.entries;
    ArrayList enabledKinds = new ArrayList<>();
    // Only the media kinds flagged enabledByDefault go into the initial set; for example, entries
    // A(true), B(false), C(true) give {A, C}.
    for (Object kind : kinds) {
      if (((MediaKind) kind).enabledByDefault) {
        enabledKinds.add(kind);
      }
    }
    Set kindSet = CollectionUtils.toSet(enabledKinds);
    notificationMirror.configFlow = ChangedFlags.shareFlow(mirrorFlow, scope, sharingStart,
        new ConfigState(polling, 15, false, kindSet, 50));
    VarHandle.storeStoreFence();
    appConfig.notifications = notificationMirror;

    // App lock
    Context lockContext = appConfig.context;
    AppLockManager appLockManager = new AppLockManager();
    // The vault preferences come from the application context rather than this object, and the
    // manager keeps that context.
    SharedPreferences vaultPrefs = (appLockManager.context = lockContext.getApplicationContext())
        .getSharedPreferences("app_lock_vault", 0);
    appLockManager.prefs = vaultPrefs;
    appLockManager.random = new SecureRandom();
    // Each state is seeded from whether the vault contains the named key: enabled from
    // "pin_wrapped_key" and unlocked from "bio_wrapped_key". No stored values are read at this
    // point.
    appLockManager.enabled = StateFactory.stateOf(vaultPrefs.contains("pin_wrapped_key"));
    appLockManager.unlocked = StateFactory.stateOf(vaultPrefs.contains("bio_wrapped_key"));
    VarHandle.storeStoreFence();
    appConfig.appLock = appLockManager;
    // lockState captures isEnabled() once at startup as a separate state flow, and the session
    // manager later reads it.
    appConfig.lockState = StateFlowFactory.stateOf(appLockManager.isEnabled());

    // Servers
    Context serverContext = appConfig.context;
    ServerRepository serverRepository = new ServerRepository();
    serverRepository.appLock = appLockManager;
    SharedPreferences serverPrefs = serverRepository.prefs = serverContext.getSharedPreferences("servers", 0);
    JsonFormat json = serverRepository.json = ResultUtils.createJson(new JsonConfig((byte) 29));
    KSerializer serializer = Server.Companion.serializer();
    serializer.getClass();
    // The element serializer is wrapped with byte tag 0 and used both to decode the stored server
    // list and as the repository's serializer.
    SerializerWrapper listSerializer = serverRepository.serializer = new SerializerWrapper(serializer, (byte) 0);
    // Saved servers; unreadable data falls back to an empty list.
    List servers = Empty.list;
    try {
      String stored = serverPrefs.getString("servers", null);
      if (stored != null) {
        // A missing key, a decode that returns null, or any exception during decoding all leave
        // the empty list in place, so startup never fails on corrupt server data.
        List decoded = (List) json.decodeFromString(stored, listSerializer);
        if (decoded != null) {
          servers = decoded;
        }
      }
    } catch (Exception ignored) {
    }
    ObservableValue serverState = StateFlowFactory.stateOf(servers);
    serverRepository.serverState = serverState;
    // serverFlow is derived from serverState, so changes to the state show up in the flow.
    serverRepository.serverFlow = ChangedFlags.toBackStackFlow(serverState);
    // Keep the saved active server only if it still exists, else use the first one.
    String activeId = serverRepository.prefs.getString("active", null);
    if (activeId != null) {
      boolean found = false;
      Iterable savedServers = (Iterable) serverState.getValue();
      // An empty collection skips the scan and leaves found false, which clears the saved id.
      if (!(savedServers instanceof Collection) || !((Collection) savedServers).isEmpty()) {
        Iterator iterator = savedServers.iterator();
        while (iterator.hasNext()) {
          if (KeyUtils.stringsEqual(((Server) iterator.next()).id, activeId)) {
            found = true;
            break;
          }
        }
      }
      if (!found) {
        activeId = null;
      }
    }
    // Trace: saved "b" with servers [a, b] keeps "b"; saved "c" clears to null and falls back to
    // "a"; no servers at all gives a null active id.
    if (activeId == null) {
      Server firstServer = (Server) CollectionUtils.firstOrNull((List) serverRepository.serverState.getValue());
      activeId = firstServer != null ? firstServer.id : null;
    }
    FlowSource[] flowSources = new FlowSource[3];
    BackStackFlows activeIdFlow = serverRepository.activeIdFlow =
        ChangedFlags.toBackStackFlow(serverRepository.activeIdState = StateFlowFactory.stateOf(activeId));
    VarHandle.storeStoreFence();
    ContainerHolder bootstrap = new ContainerHolder((byte) 0);
    bootstrap.container = appConfig;
    VarHandle.storeStoreFence();
    // The repository gets a ContainerHolder pointing back at appConfig, so it can reach the
    // container it belongs to.
    serverRepository.bootstrap = bootstrap;
    appConfig.serverRepository = serverRepository;

    ObjectHolder serverModule = new ObjectHolder();
    serverModule.value = serverRepository;
    AuthInterceptor authInterceptor = new AuthInterceptor();
    // The interceptor reaches the repository through the ObjectHolder rather than holding it
    // directly; the same holder becomes appConfig.serverModule.
    authInterceptor.holder = serverModule;
    VarHandle.storeStoreFence();
    VarHandle.storeStoreFence();
    appConfig.serverModule = serverModule;

    // HTTP client
    HttpClientBuilder builder = new HttpClientBuilder();
    TimeUnit.SECONDS.getClass();
    // The main client uses a 10 s connect timeout and 30 s read and write timeouts, and it neither
    // retries on failure nor follows redirects.
    builder.connectTimeout = Durations.ofSeconds(10L);
    builder.readTimeout = Durations.ofSeconds(30L);
    builder.writeTimeout = Durations.ofSeconds(30L);
    builder.retryOnFailure = false;
    builder.followRedirects = false;
    // Interceptors run in the order they are added: the auth interceptor first, then the header
    // interceptor.
    builder.interceptors.add(authInterceptor);
    HeaderInterceptor headerInterceptor = new HeaderInterceptor((byte) 1);
    builder.interceptors.add(headerInterceptor);
    HttpClient httpClient = appConfig.httpClient = builder.build();

    // Session manager
    CoroutineContextProvider sessionScope = appConfig.scope;
    ObservableValue lockState = appConfig.lockState;
    // These getClass() calls serve as null checks that throw before the manager is built if the
    // scope or lock state is missing.
    sessionScope.getClass();
    lockState.getClass();
    ServerSessionManager sessionManager = new ServerSessionManager();
    sessionManager.serverStore = serverRepository;
    sessionManager.httpClient = httpClient;
    sessionManager.scope = sessionScope;
    sessionManager.lockState = lockState;
    sessionManager.serverInfoCache = new ConcurrentHashMap<>();
    BackStackFlows serversFlow = serverRepository.serverFlow;
    sessionManager.serversFlow = serversFlow;
    flowSources[0] = serversFlow;
    flowSources[1] = activeIdFlow;
    // The three combined sources are the server list, the active id and an int state that starts
    // at 0.
    flowSources[2] = sessionManager.activeServerState = StateFlowFactory.stateOf(0);
    CombineBlock combineBlock = new CombineBlock(4, null);
    MappedFlow combinedFlow = new MappedFlow((byte) 6);
    combinedFlow.upstream = flowSources;
    combinedFlow.downstream = combineBlock;
    VarHandle.storeStoreFence();
    // The combined flow is wrapped by asSafeSubscriber and then mapped through the session manager
    // to form the session source.
    FlowSource distinctFlow = SynapseUiUtils.asSafeSubscriber(combinedFlow);
    MappedFlow sessionSource = new MappedFlow((byte) 10);
    sessionSource.upstream = distinctFlow;
    sessionSource.downstream = sessionManager;
    VarHandle.storeStoreFence();
    Server activeServer = null;
    Iterator serverIterator = ((Iterable) serversFlow.stateFlow.getValue()).iterator();
    while (serverIterator.hasNext()) {
      Object candidate = serverIterator.next();
      // The initial session is found by matching the active id against the current server list at
      // build time, not by waiting for the combined flow to emit.
      if (KeyUtils.stringsEqual(((Server) candidate).id, sessionManager.serverStore.activeIdFlow.stateFlow.getValue())) {
        activeServer = (Server) candidate;
        break;
      }
    }
    sessionManager.sessionFlow = ChangedFlags.shareFlow(sessionSource, sessionScope, sharingStart,
        activeServer != null
            ? sessionManager.sessionFor(activeServer, ((Number) sessionManager.activeServerState.getValue()).intValue())
            : null);
    // eventState starts as SessionState(null, 7), and loginFlow is derived from it.
    sessionManager.loginFlow = ChangedFlags.toBackStackFlow(sessionManager.eventState = StateFlowFactory.stateOf(new SessionState()));
    // The refresh job is launched only after sessionFlow and loginFlow are assigned, so it never
    // sees those fields unset.
    RoomUiUtils.createDeferredWithDefaults(sessionManager.scope, null, null, new SessionRefreshJob(sessionManager, null, (byte) 12), 3);
    VarHandle.storeStoreFence();
    appConfig.sessionManager = sessionManager;

    // Health store
    Object mediaType = LargeResultStore.JSON_MEDIA_TYPE;
    File noBackupFilesDir = appConfig.context.getNoBackupFilesDir();
    // Health data lives under the no-backup files directory in "health".
    File healthDir = new File(noBackupFilesDir, "health");
    LargeResultStore healthStore = new LargeResultStore();
    healthStore.file = healthDir;
    HttpClientBuilder healthBuilder = new HttpClientBuilder();
    // The health client is separate from the main one: 8 s connect, 10 s read and a 15 s
    // whole-call timeout. It has only the cache interceptor, no auth, and neither retries nor
    // follows redirects.
    healthBuilder.connectTimeout = Durations.ofSeconds(8L);
    healthBuilder.readTimeout = Durations.ofSeconds(10L);
    healthBuilder.callTimeout = Durations.ofSeconds(15L);
    healthBuilder.retryOnFailure = false;
    healthBuilder.followRedirects = false;
    CacheInterceptor cacheInterceptor = new CacheInterceptor();
    healthBuilder.interceptors.add(cacheInterceptor);
    healthStore.sink = healthBuilder.build();
    // The store gets its own lock object, so its file access is not synchronized on any shared
    // monitor.
    healthStore.lock = new Object();
    VarHandle.storeStoreFence();
    appConfig.healthStore = healthStore;

    // Sync coordinator
    appConfig.scope.getClass();
    SyncCoordinator coordinator = new SyncCoordinator();
    coordinator.sessionManager = sessionManager;
    coordinator.healthStore = healthStore;
    // Coordinator status starts at StatusDefaults.idle, and status is derived from statusState.
    coordinator.status = ChangedFlags.toBackStackFlow(coordinator.statusState = StateFlowFactory.stateOf(StatusDefaults.idle));
    VarHandle.storeStoreFence();
    appConfig.coordinator = coordinator;

    // Navigation starts null; MainActivity.navigateFromIntent writes shortcut destinations into
    // it.
    appConfig.navigation = StateFlowFactory.stateOf(null);

    BootstrapHolder bootstrapHolder = BootstrapHolder.INSTANCE;
    ContainerHolder factory = new ContainerHolder((byte) 1);
    factory.container = appConfig;
    VarHandle.storeStoreFence();
    // The static factory slot receives a ContainerHolder tagged 1 that wraps the fully built
    // container.
    BootstrapHolder.factory = factory;
    // The start job is launched only after every service field on appConfig is set, since it
    // receives the whole container.
    RoomUiUtils.createDeferredWithDefaults(appConfig.scope, null, null, new AppStartJob(appConfig, null, (byte) 1), 3);
    ErrorCallback previousHandler = HandlerHolder.handler;
    // Installs the session error handler into the static HandlerHolder slot, replacing whatever
    // handler was there.
    HandlerHolder.handler = new SessionErrorHandler(appConfig, null, (byte) 0);
    CallbackRegistry processRegistry = ProcessOwnerHolder.owner.lifecycleCallbacks;
    AppLifecycleObserver updateJob = new AppLifecycleObserver();
    updateJob.sessionHolder = appConfig;
    VarHandle.storeStoreFence();
    // The config update job is registered with the process owner's lifecycle callbacks, so it runs
    // for the process lifecycle rather than for any one activity.
    processRegistry.add(updateJob);
    VarHandle.storeStoreFence();
    // The container field is assigned last, after every service in it has been built and fenced.
    this.container = appConfig;

    // Notification channels
    NotificationManager notificationManager = getSystemService(NotificationManager.class);
    // If the service is unavailable, no channels are created.
    if (notificationManager != null) {
      NotificationChannel[] array = new NotificationChannel[3];
      // The channels get descending importance levels: critical 4, warnings 3, info 2.
      NotificationChannel critical = new NotificationChannel("critical", getString(R.string.ch_critical), 4);
      critical.setDescription(getString(R.string.ch_critical_desc));
      array[0] = critical;
      NotificationChannel warnings = new NotificationChannel("warnings", getString(R.string.ch_warning), 3);
      warnings.setDescription(getString(R.string.ch_warning_desc));
      array[1] = warnings;
      NotificationChannel info = new NotificationChannel("info", getString(R.string.ch_info), 2);
      info.setDescription(getString(R.string.ch_info_desc));
      array[2] = info;
      // This runs on every process start; creating channels whose ids already exist does not add
      // duplicates.
      notificationManager.createNotificationChannels(SynapseUiUtils.listOfArgs(array));
    }
  }
}
