/*
 * The root content of MainActivity (ScopeCallback, kind 16): the theme from the settings, the app
 * lock's gate, and the navigation host over the typed routes with its tab bar (MainTabs). With no
 * saved server the app starts on AddServerRoute, else on OverviewRoute. Launcher shortcuts and
 * other requests arrive through the container's navigation value and are consumed once. The
 * privacy switches (hide screenshots, hide from recents) apply to the activity's window.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.PermMedia
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.ui.nav.AddServerRoute
import com.raldevex.synapsectrl.ui.nav.CreateUserRoute
import com.raldevex.synapsectrl.ui.nav.SessionsRoute
import com.raldevex.synapsectrl.ui.nav.UserRoute
import com.raldevex.synapsectrl.ui.nav.EditServerRoute
import com.raldevex.synapsectrl.ui.nav.FederationRoute
import com.raldevex.synapsectrl.ui.nav.InvitesRoute
import com.raldevex.synapsectrl.ui.nav.ServerNoticeRoute
import com.raldevex.synapsectrl.ui.nav.UserMediaRoute
import com.raldevex.synapsectrl.ui.nav.MediaRoute
import com.raldevex.synapsectrl.ui.nav.OverviewRoute
import com.raldevex.synapsectrl.ui.nav.ReportRoute
import com.raldevex.synapsectrl.ui.nav.ReportsRoute
import com.raldevex.synapsectrl.ui.nav.RoomMessagesRoute
import com.raldevex.synapsectrl.ui.nav.RoomRoute
import com.raldevex.synapsectrl.ui.nav.RoomsRoute
import com.raldevex.synapsectrl.ui.nav.ServersRoute
import com.raldevex.synapsectrl.ui.nav.SettingsRoute
import com.raldevex.synapsectrl.ui.nav.NotificationsRoute
import com.raldevex.synapsectrl.ui.nav.UsersRoute
import kotlinx.coroutines.flow.map

/**
 * Holds the root content as a (Composer, Int) function. [container] must be set before the first
 * invoke, because the content reads it with !!. [kind] and [activity] are stored but never read in
 * this class.
 */
class ScopeCallback(private val kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
    @JvmField var container: AppConfig? = null
    @JvmField var activity: Any? = null

    /**
     * Built once per ScopeCallback instance. Because it only dereferences [container] when it
     * runs, the field may be assigned after construction, as long as that happens before
     * composition starts.
     */
    private val content: @Composable () -> Unit = { AppRoot(container!!) }

    /**
     * Forwards the composer and change flags unchanged to the root content's (Composer, Int) form,
     * so callers that hold this object as a plain function can start the composition.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}

@Composable
fun AppRoot(app: AppConfig) {
    // The settings owner's state must be non-null here. Each new settings value recomposes the
    // theme and everything below it.
    val settings by app.settings.state!!.collectAsState()
    // MainActivity hides the screen from screenshots and recents before any content; once the
    // stored settings are read, their two switches decide.
    val activity = LocalContext.current as? Activity
    // Remembered so the mapped flow is built once and not rebuilt on every recomposition. It
    // starts as null until the data store emits, and the window flags stay as they are until then.
    val stored by remember { Injector.forContext(app.context).dataSource.data.map { SettingsState.from(it) } }.collectAsState(null)
    // Runs after every successful recomposition, so the window always follows the latest stored
    // switches. Turning a switch off takes the flag away again, not just turning it on.
    SideEffect {
        val privacy = stored ?: return@SideEffect
        val window = activity?.window ?: return@SideEffect
        // FLAG_SECURE keeps the window out of screenshots and screen recordings. For example,
        // hideScreenshots = true adds the flag and false clears it.
        if (privacy.hideScreenshots) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The recents call exists only from Android 13 (TIRAMISU). On older versions hideRecents
        // has no effect here. The value is inverted: hideRecents = true turns the recents
        // screenshot off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.setRecentsScreenshotEnabled(!privacy.hideRecents)
    }
    // The theme wraps both the lock screen and the navigation host, so the unlock screen also
    // follows the chosen theme and colours.
    AppTheme(settings) {
        // Composed above the lock gate, so it stays in the composition whether the app is locked
        // or not.
        BackgroundChecks(app)
        val unlocked by (app.unlocked as ObservableValue<Boolean>).collectAsState()
        // Kept across the lock, so that unlocking returns to the screen the user was on.
        val navController = rememberNavController()
        // The PIN screen shows only while the lock is enabled and has not been opened. If the lock
        // is disabled, the host shows even when unlocked is false. AppSessionTracker.flush sets
        // unlocked to false, which brings this branch back.
        if (!unlocked && app.appLock.isEnabled()) {
            UnlockScreen(app)
        } else {
            AppNavHost(app, navController)
        }
    }
}

@Composable
fun AppTheme(settings: SettingsState, content: @Composable () -> Unit) {
    // SYSTEM follows the device's dark setting and recomposes when it changes. LIGHT and DARK
    // ignore it.
    val dark = when (settings.themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    val context = LocalContext.current
    val colors = when {
        // Dynamic colours need Android 12 (S) or later. On older versions dynamicColor is ignored
        // and the static light or dark scheme is used.
        settings.dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            (if (dark) EncoderBase.dynamicDarkScheme(context) else EncoderBase.dynamicLightScheme(context)).scheme
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colors, content = content)
}

/** The top-level tabs, in the order the shortcut handling counts them. */
object MainTabs {
    /**
     * route is the typed destination the tab navigates to and is matched by its class, label is a
     * string resource id, and icon is drawn in the bottom bar.
     */
    class Tab(val route: Any, val label: Int, val icon: ImageVector)

    /**
     * The list position is the index navigateToTab takes. Reordering the entries changes which tab
     * an index opens.
     */
    val tabs = listOf(
        Tab(OverviewRoute.INSTANCE, R.string.tab_overview, Icons.Outlined.Dashboard),
        Tab(UsersRoute, R.string.tab_users, Icons.Outlined.Group),
        Tab(RoomsRoute.INSTANCE, R.string.tab_rooms, Icons.Outlined.Forum),
        Tab(MediaRoute.INSTANCE, R.string.tab_media, Icons.Outlined.PermMedia),
        Tab(ReportsRoute.INSTANCE, R.string.tab_reports, Icons.Outlined.Flag),
    )

    /** Opens tab [index] with its own back stack, as a bottom bar does. */
    fun navigateToTab(navController: NavHostController, index: Int) {
        /**
         * An index outside 0..4 throws IndexOutOfBoundsException from the list lookup.
         */
        navController.navigate(tabs[index].route) {
            // Pops back to the start destination and saves the state of the tab being left. With
            // restoreState, returning to that tab brings back its screens. launchSingleTop stops a
            // second tap on the current tab from stacking a copy.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}

@Composable
fun AppNavHost(app: AppConfig, navController: NavHostController) {
    // Chosen once per composition of the host. A server added or removed later does not change the
    // start. An empty server list gives AddServerRoute, anything else gives OverviewRoute.
    val start = remember { if (app.serverRepository.serverFlow.value.isEmpty()) AddServerRoute.INSTANCE else OverviewRoute.INSTANCE }
    // Kept as a State object as well as read by delegation, because CoroutineTask takes the live
    // state rather than a snapshot.
    val entryState = navController.currentBackStackEntryAsState()
    val entry by entryState
    val pendingState = (app.navigation as ObservableValue<Any?>).collectAsState()
    val pending by pendingState

    // A shortcut or other request is taken once the graph is ready, then cleared.
    LaunchedEffect(pending, entry != null) {
        val target = pending ?: return@LaunchedEffect
        // Before the host has its first entry there is nowhere to navigate from, so the request
        // stays pending.
        if (entry == null) return@LaunchedEffect
        // A launcher shortcut opens its tab (and the invites form) through CoroutineTask kind 2.
        if (target is Destination) {
            // Destination requests go to CoroutineTask together with the live pending and entry
            // states. This branch does not clear the request itself.
            CoroutineTask(false, app, navController, ObservableState.of(pendingState), ObservableState.of(entryState), null).call(null)
            return@LaunchedEffect
        }
        (app.navigation as ObservableValue<Any?>).value = null
        navController.navigate(target)
    }

    // The bar shows only when the current destination itself is one of the five tab routes. Detail
    // screens such as RoomRoute hide it.
    val onTab = MainTabs.tabs.any { tab -> entry?.destination?.hasRoute(tab.route::class) == true }
    Scaffold(
        bottomBar = {
            if (onTab) {
                NavigationBar {
                    MainTabs.tabs.forEachIndexed { index, tab ->
                        NavigationBarItem(
                            selected = entry?.destination?.hierarchy?.any { it.hasRoute(tab.route::class) } == true,
                            onClick = { MainTabs.navigateToTab(navController, index) },
                            icon = { Icon(tab.icon, contentDescription = null) },
                            label = { Text(stringResource(tab.label)) },
                        )
                    }
                }
            }
        },
    ) { padding ->
        // Screens move on through this callback; a route whose screen is not in the graph is not opened.
        // A screen's coroutine may resume off the main thread, where the NavController is not to be used: posted there.
        val navigate = remember(navController) {
            // Posting always defers to the main thread's queue, even when the caller is already on
            // it, so every navigation happens on the main thread in order.
            val main = Handler(Looper.getMainLooper())
            ActionCallback { route ->
                main.post {
                    // The overview, reached after a server is saved, becomes the root of the back stack.
                    when {
                        // Popping up to the graph itself, inclusive, empties the whole back stack.
                        // For example, after AddServerRoute leads to the overview, Back leaves the
                        // app instead of returning to the form.
                        route is OverviewRoute -> navController.navigate(route) { popUpTo(navController.graph.id) { inclusive = true } }
                        // Back to the reports list (after a report is deleted): the list shown again, loaded afresh.
                        route is ReportsRoute && navController.popBackStack<ReportsRoute>(inclusive = true) -> navController.navigate(route)
                        // The same rule for the rooms list: an existing RoomsRoute entry and
                        // everything above it are removed, then the list is opened again fresh.
                        route is RoomsRoute && navController.popBackStack<RoomsRoute>(inclusive = true) -> navController.navigate(route)
                        // The created user opens in place of the create form: Back returns to where the form was opened from.
                        route is UserRoute && navController.popBackStack<CreateUserRoute>(inclusive = true) -> navController.navigate(route)
                        // Only the graph's direct destinations are checked. A route with no
                        // matching composable is silently dropped, not passed to navigate.
                        navController.graph.any { it.hasRoute(route::class) } -> navController.navigate(route)
                    }
                }
            }
        }
        // Every screen below reads this callback through LocalActionCallback, so all screen-driven
        // navigation goes through the main-thread rules above.
        CompositionLocalProvider(LocalActionCallback.CURRENT provides navigate) {
        NavHost(navController, startDestination = start, modifier = Modifier.padding(padding)) {
            composable<OverviewRoute> { OverviewScreen(app) }
            composable<UsersRoute> { UsersScreen(app) }
            composable<RoomsRoute> { RoomsScreen(app) }
            // toRoute rebuilds the typed route from the entry's arguments, so the room id survives
            // recreation and back-stack restore.
            composable<RoomRoute> { RoomScreen(app, it.toRoute<RoomRoute>().roomId) }
            composable<MediaRoute> { MediaScreen(app) }
            composable<UserMediaRoute> { UserMediaScreen(app, it.toRoute<UserMediaRoute>().userId) }
            composable<ServerNoticeRoute> { ServerNoticeScreen(app, it.toRoute<ServerNoticeRoute>().userId) }
            composable<ReportsRoute> { ReportsScreen(app) }
            composable<ReportRoute> { ReportScreen(it.toRoute<ReportRoute>().id) }
            // A null id opens the form empty for a new server, while EditServerRoute passes the
            // stored server's id.
            composable<AddServerRoute> { ServerFormScreen(null) }
            composable<EditServerRoute> { ServerFormScreen(it.toRoute<EditServerRoute>().id) }
            composable<InvitesRoute> { InvitesScreen(app, it.toRoute<InvitesRoute>().create) }
            composable<FederationRoute> { FederationScreen(app) }
            composable<RoomMessagesRoute> { RoomMessagesScreen(it.toRoute<RoomMessagesRoute>().roomId) }
            composable<CreateUserRoute> { CreateUserScreen() }
            composable<ServersRoute> { ServersScreen(app) }
            composable<SettingsRoute> { SettingsScreen(app) }
            composable<NotificationsRoute> { NotificationsScreen(app) }
            composable<UserRoute> { UserScreen(it.toRoute<UserRoute>().userId) }
            composable<SessionsRoute> { SessionsScreen(app, it.toRoute<SessionsRoute>().userId) }
        }
        }
    }
}

/** The app lock's PIN entry; a wrong PIN shakes the field and counts towards a lockout. */
@Composable
fun UnlockScreen(app: AppConfig) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Held in ObservableState wrappers whose values are read with casts. The PIN is kept as a
    // String and the error as a nullable String.
    val pinText = remember { ObservableState.of(mutableStateOf("")) }
    val isShaking = remember { ObservableState.of(mutableStateOf(false)) }
    val errorMessage = remember { ObservableState.of(mutableStateOf<String?>(null)) }
    val host = remember { ViewHost(0) }
    val shake = remember { Animatable(0f) }
    // Seeded once with the lockout time still running in the app lock, so a lockout carries over
    // when this screen is shown again.
    val attempts = remember { AttemptCounter().apply { update(app.appLock.getLockoutRemaining()) } }
    // Recomputed on every recomposition from the remaining milliseconds. Any positive value
    // disables the button.
    val locked = attempts.lockoutRemaining.longValue > 0
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Text(stringResource(R.string.lock_title), style = MaterialTheme.typography.headlineSmall)
        // Non-digits are dropped as they are typed. For example, pasting "12a3" leaves "123".
        OutlinedTextField(
            value = pinText.value as String,
            onValueChange = { pinText.value = it.filter(Char::isDigit) },
            label = { Text(stringResource(R.string.lock_pin)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.offset(x = shake.value.dp),
        )
        (errorMessage.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Rounds the milliseconds up to whole seconds: 1500 ms shows 2, 1000 ms shows 1, and 1 ms
        // still shows 1, so the count never shows 0 while locked.
        if (locked) Text(stringResource(R.string.lock_locked_out, (attempts.lockoutRemaining.longValue + 999) / 1000))
        // Disabled while locked out, while the PIN is empty, or while a shake is marked as
        // running, so a second check cannot start during the first. A null shake flag counts as
        // not running.
        Button(
            enabled = !locked && (pinText.value as String).isNotEmpty() && isShaking.value != true,
            onClick = {
                isShaking.value = true
                val task = PinLockShakeTask(app, app.appLock, context, host, shake, pinText.value as String, isShaking, pinText, attempts, errorMessage, 1)
                scope.launch { task(this) }
            },
        ) { Text(stringResource(R.string.lock_unlock)) }
    }
}
