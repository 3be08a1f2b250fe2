/*
 * Sets up the app's single screen: the constructor wires the base activity's lifecycle registry,
 * saved-state registry, result registry, listener lists and lazy providers, and onCreate installs
 * Compose content that reads the shared AppConfig container. Launcher shortcut actions are mapped
 * to a Destination and written into the container's navigation value. On a fresh start this
 * happens in onCreate; when the running activity receives a new intent, it happens in onNewIntent.
 * Every holder is filled in, fenced, and only then stored in a field or registry, so no other
 * reader sees a half-built object.
 */
package com.raldevex.synapsectrl;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ActivityBootJob;
import unnamed.ActivityCompanion;
import unnamed.ActivityInit;
import unnamed.ActivityObserver;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CallbackRegistry;
import unnamed.ComposableSlot;
import unnamed.ComposeHelpersKt;
import unnamed.ComposeHostView;
import unnamed.ConfigObserver;
import unnamed.CoroutineContextProvider;
import unnamed.CoroutineDispatcherType;
import unnamed.Destination;
import unnamed.DispatcherProvider;
import unnamed.LayoutHolder;
import unnamed.LazyProvider;
import unnamed.LifecycleOwners;
import unnamed.ListHolder;
import unnamed.LockHolder;
import unnamed.ObjectHolder;
import unnamed.ObservableValue;
import unnamed.OverlayConfig;
import unnamed.Owner;
import unnamed.OwnerHolder;
import unnamed.Registry;
import unnamed.RegistryHolder;
import unnamed.ResultLauncherHolder;
import unnamed.RoomUiUtils;
import unnamed.SavedStateOwners;
import unnamed.SavedStateProvider;
import unnamed.SavedStateStore;
import unnamed.ScopeCallback;
import unnamed.StartMode;
import unnamed.StateFactory;
import unnamed.ActivityResults;
import unnamed.TimeoutHolder;
import unnamed.ActivityValueFactory;
import unnamed.ViewModelStoreOwners;

public final class MainActivity extends BaseActivity {

  public static final ActivityCompanion Companion = new ActivityCompanion();

  public MainActivity() {
    super();
    // The same registry is stored as lifecycleRegistry and later receives the start, stop and
    // config observers, so both references must stay one object.
    CallbackRegistry callbackRegistry = new CallbackRegistry(this, true);
    this.lifecycleRegistry = callbackRegistry;
    ObjectHolder objectHolder = new ObjectHolder();
    CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet<>();
    objectHolder.value = copyOnWriteArraySet;
    // The store-store fence orders the writes into the holder before the write that publishes it
    // into contextHolder; the same pattern repeats after every holder below.
    VarHandle.storeStoreFence();
    this.contextHolder = objectHolder;
    ListHolder listHolder = new ListHolder((byte) 24, false);
    listHolder.list = new CopyOnWriteArrayList<>();
    VarHandle.storeStoreFence();
    this.menuHolder = listHolder;
    OwnerHolder ownerHolder = new OwnerHolder((byte) 10);
    ownerHolder.owner = this;
    VarHandle.storeStoreFence();
    Registry registry = new Registry();
    registry.activity = this;
    registry.ownerHolder = ownerHolder;
    registry.savedState = new SavedStateStore((byte) 19);
    registry.values = new LinkedHashMap<>();
    // The registry is marked restored from construction onward, with an empty value map and a
    // fresh SavedStateStore.
    registry.restored = true;
    VarHandle.storeStoreFence();
    RegistryHolder registryHolder = new RegistryHolder((byte) 10);
    registryHolder.registry = registry;
    Owner owner = new Owner((byte) 10);
    owner.host = registry;
    VarHandle.storeStoreFence();
    // The owner points back at the registry and the registry holder points at the owner, so the
    // two form a cycle that is closed only after both are built.
    registryHolder.owner = owner;
    VarHandle.storeStoreFence();
    this.registryHolder = registryHolder;
    TimeoutHolder timeoutHolder = new TimeoutHolder();
    timeoutHolder.activity = this;
    // The deadline is an uptime timestamp 10 seconds after construction; for example, an uptime of
    // 5000 ms gives 15000 ms.
    timeoutHolder.deadline = SystemClock.uptimeMillis() + 10000L;
    VarHandle.storeStoreFence();
    this.timeoutHolder = timeoutHolder;
    ActivityValueFactory reporterValue = new ActivityValueFactory((byte) 0);
    reporterValue.activity = this;
    VarHandle.storeStoreFence();
    // Wrapping the ValueHolder in a LazyProvider defers building the reporter until it is first
    // requested; the same applies to the view-model factory, back-pressed dispatcher and launcher
    // below.
    this.fullyDrawnReporter = new LazyProvider(reporterValue);
    ActivityResults stateHolder = new ActivityResults();
    stateHolder.activity = this;
    stateHolder.results = new LinkedHashMap<>();
    stateHolder.pendingIntents = new LinkedHashMap<>();
    stateHolder.launchers = new LinkedHashMap<>();
    stateHolder.launchOrder = new ArrayList<>();
    stateHolder.callbacks = new LinkedHashMap<>();
    stateHolder.contracts = new LinkedHashMap<>();
    stateHolder.savedBundle = new Bundle();
    VarHandle.storeStoreFence();
    // All result-registry maps, the launch-order list and the saved bundle start empty, so a new
    // instance has no pending launches or callbacks.
    this.resultRegistry = stateHolder;
    // Copy-on-write lists let listeners be added or removed while another thread iterates them,
    // without a ConcurrentModificationException.
    this.configurationListeners = new CopyOnWriteArrayList<>();
    this.trimMemoryListeners = new CopyOnWriteArrayList<>();
    this.newIntentListeners = new CopyOnWriteArrayList<>();
    this.multiWindowModeListeners = new CopyOnWriteArrayList<>();
    this.pictureInPictureListeners = new CopyOnWriteArrayList<>();
    this.userLeaveHintListeners = new CopyOnWriteArrayList<>();
    this.menuListeners = new CopyOnWriteArrayList<>();
    ActivityValueFactory factoryValue = new ActivityValueFactory((byte) 2);
    factoryValue.activity = this;
    VarHandle.storeStoreFence();
    this.viewModelFactory = new LazyProvider(factoryValue);
    ActivityObserver startObserver = new ActivityObserver((byte) 0);
    startObserver.activity = this;
    VarHandle.storeStoreFence();
    // The observers are added in this order: start, stop, then config. They are registered before
    // registry.init() runs.
    callbackRegistry.add(startObserver);
    ActivityObserver stopObserver = new ActivityObserver((byte) 1);
    stopObserver.activity = this;
    VarHandle.storeStoreFence();
    callbackRegistry.add(stopObserver);
    ConfigObserver configObserver = new ConfigObserver((byte) 1);
    configObserver.activity = this;
    VarHandle.storeStoreFence();
    callbackRegistry.add(configObserver);
    // init runs only after the registry's fields and the lifecycle observers are in place, and
    // ActivityInit.install runs after it.
    registry.init();
    ActivityInit.install(this);
    SavedStateProvider savedStateProvider = new SavedStateProvider((byte) 0);
    savedStateProvider.activity = this;
    VarHandle.storeStoreFence();
    // The provider is registered under the fixed key "android:support:activity-result", and the
    // saved state is stored and looked up under that key.
    owner.register("android:support:activity-result", savedStateProvider);
    ResultLauncherHolder resultLauncherHolder = new ResultLauncherHolder();
    resultLauncherHolder.activity = this;
    VarHandle.storeStoreFence();
    // If the holder already has an owner, the launcher holder is attached to it at once; in any
    // case it joins the copy-on-write set that contextHolder holds.
    BaseActivity attachedOwner = (BaseActivity) objectHolder.owner;
    if (attachedOwner != null) {
      resultLauncherHolder.attach(attachedOwner);
    }
    copyOnWriteArraySet.add(resultLauncherHolder);
    ActivityValueFactory dispatcherValue = new ActivityValueFactory((byte) 3);
    dispatcherValue.activity = this;
    VarHandle.storeStoreFence();
    this.backPressedDispatcher = new LazyProvider(dispatcherValue);
    ActivityValueFactory launcherValue = new ActivityValueFactory((byte) 4);
    launcherValue.activity = this;
    VarHandle.storeStoreFence();
    this.lazyLauncher = new LazyProvider(launcherValue);
  }

  /** Maps a launcher shortcut action to the screen it opens. */
  public final void navigateFromIntent(Intent intent) {
    // A null intent or an intent without an action leaves dest null, so nothing changes.
    String action = intent != null ? intent.getAction() : null;
    Destination dest = null;
    if (action != null) {
      // The hash-code switch only narrows the candidates; equals confirms the exact action, so a
      // different string with the same hash still yields no destination.
      switch (action.hashCode()) {
        case -81780455:
          if (action.equals("com.raldevex.synapsectrl.INVITE")) {
            dest = Destination.INVITE;
            break;
          }
          break;
        case 894345615:
          if (action.equals("com.raldevex.synapsectrl.REPORTS")) {
            dest = Destination.REPORTS;
            break;
          }
          break;
        case 1532597720:
          if (action.equals("com.raldevex.synapsectrl.USERS")) {
            dest = Destination.USERS;
            break;
          }
          break;
      }
    }
    // An unknown action leaves dest null, so no navigation update is issued.
    if (dest != null) {
      ObservableValue navigation = ComposeHelpersKt.container(this).navigation;
      // getClass() serves as a null check and throws if the container has no navigation value.
      navigation.getClass();
      // The update passes null as the first argument and the matched destination as the second.
      navigation.updateIfEqual(null, dest);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Disables the recents-screen screenshot and adds a window flag before any content is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) setRecentsScreenshotEnabled(false);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    // The two overlay configs differ only in their first two integers; both use a fresh
    // LockHolder.
    ComposeHelpersKt.attachOverlay(this, new OverlayConfig(0, 0, 0, new LockHolder((byte) 6)),
        new OverlayConfig(-419430401, -2145707237, 0, new LockHolder((byte) 6)));
    AppConfig container = ComposeHelpersKt.container(this);
    // A null bundle means first creation rather than recreation from saved state, so shortcut
    // navigation and the boot job run once per new activity instance and not after a recreation.
    if (bundle == null) {
      navigateFromIntent(getIntent());
      AppConfig startContainer = ComposeHelpersKt.container(this);
      CoroutineContextProvider scope = startContainer.scope;
      CoroutineDispatcherType dispatcher = DispatcherProvider.defaultDispatcher;
      // The boot job is launched on the container's coroutine scope with StartMode.immediate.
      RoomUiUtils.createDeferredWithDefaults(scope, StartMode.immediate, null, new ActivityBootJob(startContainer, null, (byte) 0), 2);
    }
    ScopeCallback scopeCallback = new ScopeCallback((byte) 16);
    scopeCallback.container = container;
    scopeCallback.activity = this;
    VarHandle.storeStoreFence();
    ComposableSlot content = new ComposableSlot(-1272544228, true, scopeCallback);
    ViewGroup.LayoutParams layoutParams = LayoutHolder.params;
    // Looks for a ComposeHostView that is already the first child of the window's content frame.
    View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
    // If a host view is already present, only its content is replaced, and no new view or owner
    // tags are installed.
    if (existingView != null) {
      existingView.setParentCompositionContext(null);
      existingView.setContent(content);
      return;
    }
    ComposeHostView hostView = new ComposeHostView(this);
    // The new host view starts with a null content state before its parent composition context and
    // content are set.
    hostView.contentState = StateFactory.stateOf(null);
    VarHandle.storeStoreFence();
    hostView.setParentCompositionContext(null);
    hostView.setContent(content);
    View decorView = getWindow().getDecorView();
    // Attach this activity as the view tree owners when none is set yet.
    if (LifecycleOwners.find(decorView) == null) {
      decorView.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewModelStoreOwners.find(decorView) == null) {
      decorView.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (SavedStateOwners.find(decorView) == null) {
      decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    // The owner tags are set on the decor view before setContentView attaches the host view, so
    // the owners can be found from the decor view when it is attached.
    setContentView(hostView, LayoutHolder.params);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    // Throws on a null intent before the superclass sees it.
    intent.getClass();
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return this intent instead of the one the activity was
    // started with.
    setIntent(intent);
    navigateFromIntent(intent);
  }
}
