/*
 * The Media tab (MediaRoute): a shell that loads the statistics and hosts the first commit's
 * MediaStatsScreen column on the decompiled code's composer (ComposerImpl). The statistics load through
 * ApiCallContinuation.loadUserInfo (AdminApi.getUserMediaStats, at most 100 users, largest first);
 * a failure is kept for the column's error panel, whose Retry (CheckedAction 20) loads again. The
 * column's sections share one request state: true asks for the remote purge (ContentLambda 2,
 * CheckedAction 21; DataActionTask 2), LocalPurgeRequest
 * for the local purge (LocalMediaLambda 2; AdminApi.purgeLocalMedia), each after a confirm dialog
 * here, and a QuarantineRequest (QuarantineLambda 1) blocks or releases one file
 * (AdminApi.setMediaQuarantined; QuarantineResultAction says so, with its undo). The shell adds the
 * title and the snackbar host.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.LocalMedia
import com.raldevex.synapsectrl.data.admin.MediaStats
import com.raldevex.synapsectrl.ui.nav.UserMediaRoute
import kotlinx.coroutines.launch

@Composable
fun MediaScreen(app: AppConfig) {
    val sessionState = ObservableState.of(app.sessionManager.sessionFlow.collectAsState())
    val session = sessionState.value as ServerSession?
    val navigate = LocalActionCallback.CURRENT.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val stats = remember { ObservableState.of(mutableStateOf<MediaStats?>(null)) }
    val error = remember { ObservableState.of(mutableStateOf<SessionEvent?>(null)) }
    val loading = remember { ObservableState.of(mutableStateOf(false)) }
    val reloads = remember { mutableIntStateOf(0) }
    // The remote section's age choice (StateSetter 17) and the request state the sections share:
    // true for the remote purge (CheckedAction 21), LocalPurgeRequest, or a QuarantineRequest.
    val days = remember { ObservableState.of(mutableStateOf(30)) }
    val request = remember { ObservableState.of(mutableStateOf<Any>(false)) }
    // The local section: age in days, size in bytes, keep profile pictures.
    val localDays = remember { ObservableState.of(mutableStateOf(365)) }
    val localSize = remember { ObservableState.of(mutableStateOf(0L)) }
    val keepProfiles = remember { ObservableState.of(mutableStateOf(true)) }
    val sink = rememberMessageSink(coroutineScope)
    // A stats row hands over its user id (UserActionLambda 24): that user's media.
    val onUserClick = remember(navigate) { ActionCallback { userId -> navigate.invoke(UserMediaRoute(userId as String)) } }

    LaunchedEffect(session, reloads.intValue) {
        ApiCallContinuation().loadUserInfo(session?.server, sessionState, loading, stats, error, app)
    }

    val onRetry = remember { ObservableState.of(mutableStateOf<() -> Unit>({ reloads.intValue++ })) }
    // The column is the first commit's MediaStatsScreen, run on the decompiled code's composer (ComposerImpl).
    val column = MediaStatsScreen()
    column.remoteHidden = false
    column.statsState = stats
    column.errorState = error
    column.onRetry = onRetry
    column.context = context
    column.navigator = onUserClick
    column.onRemoteClick = days
    column.quarantineAction = request
    column.localAction = localDays
    column.localMediaState = sink
    column.onLocalClick = localSize
    column.onDelete = keepProfiles
    column.onMove = loading
    column.onRescan = onRetry
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(stringResource(R.string.tab_media))
            Box(Modifier.weight(1f)) {
                column.invoke(ContentScope(this), ComposerImpl(currentComposer), 0)
            }
        }
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }

    // The quarantine section raises a QuarantineRequest in the shared request state.
    val asked = request.value
    LaunchedEffect(asked) {
        if (asked !is QuarantineRequest) return@LaunchedEffect
        request.value = false
        val api = session?.api ?: return@LaunchedEffect
        val (origin, id) = mediaOriginAndId(asked.mediaId, session?.server?.userId)
        // In the screen's scope: clearing the request above ends this effect.
        coroutineScope.launch {
            try {
                AdminApi.setMediaQuarantined(api, origin, id, asked.quarantine)
                quarantineResult(api, origin, id, !asked.quarantine, request, request, sink, context).invoke()
            } catch (e: ApiException) {
                sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
            }
        }
    }

    // Runs a confirmed purge, reporting its outcome (when it has one to show) or error in the snackbar.
    val purge: (suspend (SynapseApi) -> String?) -> Unit = { action ->
        request.value = false
        session?.api?.let { api ->
            coroutineScope.launch {
                try {
                    action(api)?.let(sink::show)
                } catch (e: ApiException) {
                    sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
                }
            }
        }
    }
    if (request.value == true) {
        val chosen = (days.value as Number).toInt()
        PurgeConfirmDialog(R.string.purge_remote, R.string.purge_remote_body, chosen, onDismiss = { request.value = false }) {
            purge { api -> DataActionTask(api, sink, context, days, 2)(); null }
        }
    }
    if (request.value == LocalPurgeRequest) {
        val chosen = (localDays.value as Number).toInt()
        PurgeConfirmDialog(R.string.purge_local, R.string.purge_local_body, chosen, onDismiss = { request.value = false }) {
            purge { api ->
                val cutoff = System.currentTimeMillis() - chosen * 86_400_000L
                val deleted = AdminApi.purgeLocalMedia(api, cutoff, localSize.value as Long, keepProfiles.value == true)
                reloads.intValue++
                context.resources.getQuantityString(R.plurals.done_deleted_media, deleted.total.toInt(), deleted.total)
            }
        }
    }
}

/** Asks to confirm a purge of what is older than [days] days. */
@Composable
private fun PurgeConfirmDialog(title: Int, body: Int, days: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(body, context.resources.getQuantityString(R.plurals.days, days, days))) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.purge_confirm), color = MaterialTheme.colorScheme.error) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** "mxc://server/id" names both; a bare id belongs to the signed-in user's server. */
fun mediaOriginAndId(text: String, userId: String?): Pair<String, String> {
    val rest = text.removePrefix("mxc://")
    return if (rest != text && '/' in rest) rest.substringBefore('/') to rest.substringAfter('/')
    else (userId?.substringAfter(':') ?: "") to text
}

/** The message of a done quarantine change on [origin]'s file [id], with its undo: [progress] is cleared first, [changed] when it goes. */
fun quarantineResult(
    api: SynapseApi, origin: String, id: String, unquarantined: Boolean, progress: ObservableState, changed: ObservableState, sink: MessageSink,
    context: android.content.Context,
) =
    QuarantineResultAction().also {
        it.api = api
        it.mediaId = origin
        it.media = LocalMedia().apply { mediaId = id }
        it.unquarantined = unquarantined
        it.progressState = progress
        it.dismissState = changed
        it.context = context
        it.snackbarHost = sink
    }
