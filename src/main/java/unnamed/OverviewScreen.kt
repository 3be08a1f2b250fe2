/*
 * The overview (OverviewRoute, the start screen): the title and the status list of the active
 * server, ServerStatusContent (loading or error with retry, hero, stats tiles, attention alerts,
 * health, quick actions). Its figures load through ServerSyncLauncher (RequestOverviewTask) when
 * the screen opens, when the active server changes and each time a session sync ends (the retry).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R

@Composable
fun OverviewScreen(app: AppConfig) {
    val context = LocalContext.current
    val navigate = LocalActionCallback.CURRENT.current
    val session by app.sessionManager.sessionFlow.collectAsState()
    val sessionState by app.sessionManager.eventState.collectAsState()
    val clock = ObservableState.of(app.notifications.configFlow!!.collectAsState())
    val composeScope = rememberCoroutineScope()
    val taskScope = remember(composeScope) { TaskScope(composeScope) }
    // loading, overview, users, rooms, media, federation, version, error
    val states = remember { List(8) { ObservableState.of(mutableStateOf<Any?>(null)) } }
    val (loading, overview, users, rooms, media) = states
    val federation = states[5]
    val version = states[6]
    val error = states[7]
    val server = session?.server

    LaunchedEffect(server, sessionState.loading) {
        if (server == null || sessionState.loading) return@LaunchedEffect
        val launcher = ServerSyncLauncher()
        launcher.scope = taskScope
        launcher.loading = loading
        launcher.settingsStore = app.settings
        launcher.container = app
        launcher.server = server
        launcher.overview = overview
        launcher.users = users
        launcher.rooms = rooms
        launcher.media = media
        launcher.federation = federation
        launcher.version = version
        launcher.error = error
        launcher.invoke()
    }

    val content = ServerStatusContent()
    content.summary = overview.value as ClickableState?
    content.server = server
    content.alertState = LoadState(loading.value == true, error.value as Throwable?)
    content.statsSource = taskScope
    content.actionSource = app
    content.context = context
    content.clockState = clock
    content.actionHandler = navigate
    Column(Modifier.fillMaxSize()) {
        ScreenHeader(stringResource(R.string.tab_overview))
        // A new list once the figures arrive, so it opens at the hero rather than where the actions
        // item stood while loading.
        key(content.summary != null) {
            LazyColumn(Modifier.weight(1f)) { content.invoke(ListScope(this)) }
        }
    }
}
