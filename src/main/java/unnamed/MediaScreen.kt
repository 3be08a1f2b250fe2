/*
 * The Media tab (MediaRoute): the column of MediaStatsScreen in a shell. The statistics load as
 * ApiCallContinuation.loadUserInfo does (AdminApi.getUserMediaStats, at most 100 users, largest
 * first); while they are missing the column shows the loading panel or the error with Retry. Then
 * two summary cards (bytes and files over the users, the user count), the "top only" note when the
 * server has more, and the media-by-user section (ContentLambda 1; a row opens UserMediaRoute).
 * The remote media section (ContentLambda 2) picks an age and asks to purge the cached remote
 * media older than it (AdminApi.purgeRemoteMediaCache, as DataActionTask variant 2 does). The local
 * media section purges this server's files by age and size, keeping profile pictures unless told
 * otherwise (AdminApi.purgeLocalMedia); the quarantine section blocks or releases one file by its
 * mxc URI or id (AdminApi.setMediaQuarantined).
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.MediaStats
import com.raldevex.synapsectrl.ui.nav.UserMediaRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@Composable
fun MediaScreen(app: AppConfig) {
    val session by app.sessionManager.sessionFlow.collectAsState()
    val navigate = LocalActionCallback.CURRENT.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val stats = remember { ObservableState.of(mutableStateOf<MediaStats?>(null)) }
    val error = remember { ObservableState.of(mutableStateOf<Throwable?>(null)) }
    val loading = remember { ObservableState.of(mutableStateOf(false)) }
    val reloads = remember { mutableIntStateOf(0) }
    // The remote section's age choice (StateSetter 17) and its purge request (CheckedAction 21).
    val days = remember { ObservableState.of(mutableStateOf(30)) }
    val purgeRequest = remember { ObservableState.of(mutableStateOf(false)) }
    // The local section: age in days, size in bytes, keep profile pictures, and its purge request.
    val localDays = remember { ObservableState.of(mutableStateOf(365)) }
    val localSize = remember { ObservableState.of(mutableStateOf(0L)) }
    val keepProfiles = remember { ObservableState.of(mutableStateOf(true)) }
    val localRequest = remember { ObservableState.of(mutableStateOf(false)) }
    val mediaId = remember { ObservableState.of(mutableStateOf("")) }
    val sink = remember(coroutineScope) {
        MessageSink().apply {
            state = SelectionState()
            scope = TaskScope(coroutineScope)
            this.context = context
        }
    }
    // A stats row hands over its user id (UserActionLambda 24): that user's media.
    val onUserClick = remember(navigate) { ActionCallback { userId -> navigate.invoke(UserMediaRoute(userId as String)) } }

    LaunchedEffect(session, reloads.intValue) {
        val api = session?.api ?: return@LaunchedEffect
        loading.value = true
        try {
            stats.value = AdminApi.getUserMediaStats(api, "0", 100)
            // A success clears an earlier error; a failure keeps the stats already shown.
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e
        } finally {
            loading.value = false
        }
    }

    val shown = stats.value as MediaStats?
    val failure = error.value as Throwable?
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            ScreenHeader(stringResource(R.string.tab_media))
            when {
                shown == null && failure != null ->
                    ErrorView(failure as? ApiException ?: ApiException(failure.message, failure)) { reloads.intValue++ }
                shown == null -> LoadingView()
                else -> {
                    val users = shown.users
                    val totalSize = users.sumOf { it.mediaLength }
                    val totalCount = users.sumOf { it.mediaCount }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        MediaStatCard(stringResource(R.string.stat_media), formatFileSize(context, totalSize),
                            stringResource(R.string.stat_media_sub, totalCount.toString()), Modifier.weight(1f))
                        MediaStatCard(stringResource(R.string.media_users), shown.total.toString(),
                            stringResource(R.string.media_users_sub), Modifier.weight(1f))
                    }
                    if (shown.nextToken != null) {
                        Text(stringResource(R.string.media_top_only), Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    MediaSection(stringResource(R.string.group_media_by_user), null) {
                        val content = ContentLambda(1.toByte())
                        content.value1 = shown
                        content.value2 = context
                        content.value3 = onUserClick
                        content.invoke(null, UiTreeBuilder(currentComposer), 0)
                    }
                }
            }
            MediaSection(stringResource(R.string.group_remote_media), stringResource(R.string.remote_media_footer)) {
                val content = ContentLambda(2.toByte())
                content.value1 = context
                content.value2 = days
                content.value3 = purgeRequest
                content.invoke(null, UiTreeBuilder(currentComposer), 0)
            }
            MediaSection(stringResource(R.string.group_local_media), stringResource(R.string.local_media_footer)) {
                LocalMediaRows(context, localDays, localSize, keepProfiles, localRequest)
            }
            MediaSection(stringResource(R.string.group_quarantine), stringResource(R.string.quarantine_footer)) {
                QuarantineRows(mediaId) { quarantine ->
                    val api = session?.api ?: return@QuarantineRows
                    val (origin, id) = mediaOriginAndId(mediaId.value as String, session?.server?.userId)
                    coroutineScope.launch {
                        try {
                            AdminApi.setMediaQuarantined(api, origin, id, quarantine)
                            sink.show(context.getString(if (quarantine) R.string.done_quarantined_one else R.string.done_unquarantined))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: ApiException) {
                            sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }

    if (purgeRequest.value == true) {
        val chosen = (days.value as Number).toInt()
        AlertDialog(
            onDismissRequest = { purgeRequest.value = false },
            title = { Text(stringResource(R.string.purge_remote)) },
            text = { Text(stringResource(R.string.purge_remote_body, context.resources.getQuantityString(R.plurals.days, chosen, chosen))) },
            confirmButton = {
                TextButton(onClick = {
                    purgeRequest.value = false
                    val api = session?.api ?: return@TextButton
                    coroutineScope.launch {
                        try {
                            val cutoff = System.currentTimeMillis() - chosen * 86_400_000L
                            val purged = AdminApi.purgeRemoteMediaCache(api, cutoff)
                            sink.show(context.getString(R.string.done_purged, purged.deleted))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: ApiException) {
                            sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
                        }
                    }
                }) { Text(stringResource(R.string.purge_confirm), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { purgeRequest.value = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
    if (localRequest.value == true) {
        val chosen = (localDays.value as Number).toInt()
        AlertDialog(
            onDismissRequest = { localRequest.value = false },
            title = { Text(stringResource(R.string.purge_local)) },
            text = { Text(stringResource(R.string.purge_local_body, context.resources.getQuantityString(R.plurals.days, chosen, chosen))) },
            confirmButton = {
                TextButton(onClick = {
                    localRequest.value = false
                    val api = session?.api ?: return@TextButton
                    coroutineScope.launch {
                        try {
                            val cutoff = System.currentTimeMillis() - chosen * 86_400_000L
                            val deleted = AdminApi.purgeLocalMedia(api, cutoff, localSize.value as Long, keepProfiles.value == true)
                            sink.show(context.getString(R.string.done_deleted_media, deleted.total))
                            reloads.intValue++
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: ApiException) {
                            sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
                        }
                    }
                }) { Text(stringResource(R.string.purge_confirm), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { localRequest.value = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** The local purge's choices (age, size, keep profile pictures) and its row. */
@Composable
fun LocalMediaRows(context: Context, days: ObservableState, size: ObservableState, keepProfiles: ObservableState, request: ObservableState) {
    val composer = UiTreeBuilder(currentComposer)
    val dayOptions = listOf(7, 30, 90, 180, 365).map { FilterOption(it, context.resources.getQuantityString(R.plurals.days, it, it)) }
    SettingsRows.dropdownRow(stringResource(R.string.not_used_for), dayOptions, (days.value as Number).toInt(), null, { days.value = it }, composer, 0, 0)
    val sizeOptions = listOf(0L, 1_000_000L, 10_000_000L, 100_000_000L)
        .map { FilterOption(it, if (it == 0L) context.getString(R.string.any_size) else formatFileSize(context, it)) }
    SettingsRows.dropdownRow(stringResource(R.string.larger_than), sizeOptions, size.value, null, { size.value = it }, composer, 0, 0)
    SettingsRows.switchRow(stringResource(R.string.keep_profiles), null, keepProfiles.value == true, null, { keepProfiles.value = it }, composer, 0, 0)
    SettingsRows.actionRow(stringResource(R.string.purge_local), stringResource(R.string.purge_local_subtitle), null, 0L, 0L, false,
        { request.value = true }, null, composer, 0, 0)
}

/** One file by its mxc URI or id, and the buttons that quarantine it or release it. */
@Composable
fun QuarantineRows(mediaId: ObservableState, onQuarantine: (Boolean) -> Unit) {
    val typed = mediaId.value as String
    OutlinedTextField(
        value = typed,
        onValueChange = { mediaId.value = it.trim() },
        label = { Text(stringResource(R.string.media_id)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { onQuarantine(false) }, enabled = typed.isNotEmpty()) { Text(stringResource(R.string.unquarantine)) }
        TextButton(onClick = { onQuarantine(true) }, enabled = typed.isNotEmpty()) { Text(stringResource(R.string.quarantine)) }
    }
}

/** "mxc://server/id" names both; a bare id belongs to the signed-in user's server. */
fun mediaOriginAndId(text: String, userId: String?): Pair<String, String> {
    val rest = text.removePrefix("mxc://")
    return if (rest != text && '/' in rest) rest.substringBefore('/') to rest.substringAfter('/')
    else (userId?.substringAfter(':') ?: "") to text
}

/** One summary card: label, figure, and the line under it. */
@Composable
fun MediaStatCard(label: String, value: String, subtitle: String, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A titled group of rows with an optional footer. */
@Composable
fun MediaSection(title: String, footer: String?, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
        content()
        if (footer != null) {
            Text(footer, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
