/*
 * A user's media (UserMediaRoute): the files the user uploaded (AdminApi.getMediaList), largest or
 * newest first, each with its thumbnail (CoroutineTask 5). Tapping one selects it (SwitchTask 14)
 * and offers to quarantine or release it, its message with an undo (QuarantineResultAction), or to
 * delete it (AdminApi.getDeletedMedia) after a confirm.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.LocalMedia
import com.raldevex.synapsectrl.data.api.SynapseApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Runs the media screen: a LaunchedEffect loads the list, change() runs an admin call and then
 * reloads, and two dialogs (file actions, delete confirm) open when selected or deleting holds a
 * file.
 */
@Composable
fun UserMediaScreen(app: AppConfig, userId: String) {
    // The session is a key of the load effect below, so signing in or switching server loads the
    // list again; with no session nothing is fetched.
    val session by app.sessionManager.sessionFlow.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sink = rememberMessageSink(coroutineScope)
    // Saved across recreation; true asks getMediaList for largest first, false for newest first,
    // and flipping a chip re-keys the load.
    var bySize by rememberSaveable { mutableStateOf(true) }
    // Null means no answer yet and shows LoadingView; an empty list shows the "no media" text.
    var media by remember { mutableStateOf<List<LocalMedia>?>(null) }
    var failure by remember { mutableStateOf<ApiException?>(null) }
    // A counter used only as an effect key: every increment (after a change, or from ErrorView's
    // retry) fetches the list again.
    val reloads = remember { mutableIntStateOf(0) }
    // The chosen file (SwitchTask 14, which clears changing as it chooses), the file in progress, and the file to delete once confirmed.
    val selected = remember { ObservableState.of(mutableStateOf<LocalMedia?>(null)) }
    val changing = remember { ObservableState.of(mutableStateOf<LocalMedia?>(null)) }
    // Non-null while a quarantine change is running or its message is up, which shows the progress
    // bar.
    val progress = remember { ObservableState.of(mutableStateOf<LocalMedia?>(null)) }
    // The file waiting in the delete confirm dialog; null hides that dialog.
    var deleting by remember { mutableStateOf<LocalMedia?>(null) }
    // Everything after the first colon of the user id, used as the server part of each mxc URI;
    // for "@a:example.org" it is "example.org".
    val origin = userId.substringAfter(':')

    // Restarts whenever the session, the sort or the reload count changes; the previous run is
    // cancelled first.
    LaunchedEffect(session, bySize, reloads.intValue) {
        // Without a session the effect ends and media and failure keep their last values.
        val api = session?.api ?: return@LaunchedEffect
        try {
            @Suppress("UNCHECKED_CAST")
            media = AdminApi.getMediaList(api, userId, null, 100, bySize).media as List<LocalMedia>
            failure = null
        } catch (e: ApiException) {
            // Only ApiException is caught here; the old list is kept, but the error wins in the
            // when below.
            failure = e
        }
    }

    // Runs a write against the current session in the screen's scope; an ApiException becomes a
    // snackbar naming the server, and the list reloads either way.
    fun change(action: suspend (SynapseApi) -> Unit) {
        // Without a session the action is dropped and nothing reloads.
        val api = session?.api ?: return
        coroutineScope.launch {
            try {
                action(api)
            } catch (e: ApiException) {
                sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
            }
            // Runs after the action returns or fails, so for a quarantine it comes only once that
            // change's message has gone.
            reloads.intValue++
        }
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(stringResource(R.string.user_media))
            Text(userId, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
            Row(Modifier.padding(horizontal = 16.dp)) {
                FilterChip(bySize, { bySize = true }, { Text(stringResource(R.string.media_sort_size)) }, Modifier.padding(end = 8.dp))
                FilterChip(!bySize, { bySize = false }, { Text(stringResource(R.string.media_sort_date)) })
            }
            // Shown above the list while progress holds a file; quarantineResult or the failure
            // branch below clears it.
            if (progress.value != null) LinearProgressIndicator(Modifier.fillMaxWidth())
            val list = media
            val error = failure
            // Checked in order: an error hides any list, then a missing list shows loading, then
            // an empty one shows the "no media" text.
            when {
                error != null -> ErrorView(error) { reloads.intValue++ }
                list == null -> LoadingView()
                list.isEmpty() -> Text(stringResource(R.string.media_none), Modifier.padding(16.dp))
                else -> LazyColumn(Modifier.weight(1f)) {
                    // Rows are keyed by media id, so a reload that reorders files keeps each row's
                    // state with its file.
                    items(list, key = { it.mediaId }) { item ->
                        MediaRow(app, origin, item) {
                            // The tap hands the file and both states to SwitchTask 14; the dialog
                            // below opens once selected holds a LocalMedia.
                            SwitchTask(14).apply { value1 = item; value2 = changing; value3 = selected }.invoke()
                        }
                    }
                }
            }
        }
        // Drawn after the column inside the Box, so snackbars float over the bottom of the list.
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }

    (selected.value as LocalMedia?)?.let { item ->
        val quarantined = item.quarantinedBy != null
        // Confirm flips the quarantine; the other button closes this dialog and opens the delete
        // confirm for the same file.
        AlertDialog(
            onDismissRequest = { selected.value = null },
            title = { Text(item.uploadName ?: item.mediaId) },
            text = { Text("mxc://$origin/${item.mediaId}") },
            confirmButton = {
                TextButton(onClick = {
                    selected.value = null
                    progress.value = item
                    // Each change's message clears its own state when it goes, after any undo: the list loads again then.
                    val going = ObservableState.of(mutableStateOf<LocalMedia?>(item))
                    change { api ->
                        try {
                            // Asks for the opposite of the state the dialog was opened with: a
                            // quarantined file is released, any other is quarantined.
                            AdminApi.setMediaQuarantined(api, origin, item.mediaId, !quarantined)
                        } catch (e: ApiException) {
                            // Clears the bar here because quarantineResult, which otherwise clears
                            // it, never runs on failure.
                            progress.value = null
                            // Rethrown so change() shows the snackbar and reloads.
                            throw e
                        }
                        // Gets the state from before the change, plus progress and going for it to
                        // clear.
                        quarantineResult(api, origin, item.mediaId, quarantined, progress, going, sink, context).invoke()
                        // Reloads at once so the row shows its new state while the message is
                        // still up; change() reloads again after going is null.
                        reloads.intValue++
                        snapshotFlow { going.value }.first { it == null }
                    }
                }) { Text(stringResource(if (quarantined) R.string.unquarantine else R.string.quarantine)) }
            },
            dismissButton = {
                TextButton(onClick = { selected.value = null; deleting = item }) {
                    Text(stringResource(R.string.delete), color = MaterialTheme.colorScheme.error)
                }
            },
        )
    }
    // Opened only by the file dialog's delete button; confirming hands the delete to change(),
    // which reports errors and reloads.
    deleting?.let { item ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.delete)) },
            text = { Text(stringResource(R.string.delete_media_body, item.uploadName ?: item.mediaId)) },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    change { api ->
                        val deleted = AdminApi.getDeletedMedia(api, origin, item.mediaId)
                        // The plural form is picked from the total as an Int, and the same total
                        // fills the message; for 1 the singular form is used.
                        sink.show(context.resources.getQuantityString(R.plurals.done_deleted_media, deleted.total.toInt(), deleted.total))
                    }
                }) { Text(stringResource(R.string.delete), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** One file: its thumbnail (CoroutineTask 5), name, size and upload date, and whether it is quarantined. */
@Composable
private fun MediaRow(app: AppConfig, origin: String, item: LocalMedia, onClick: () -> Unit) {
    val context = LocalContext.current
    // The same mxc URI the file dialog shows, used as the key for this row's thumbnail.
    val mxc = "mxc://$origin/${item.mediaId}"
    // Keyed on the URI, so a row that now shows a different file starts without a thumbnail.
    val thumbnail = remember(mxc) { ObservableState.of(mutableStateOf<AvatarImage?>(null)) }
    // CoroutineTask 5 fills thumbnail for this URI; a new URI cancels the old load and starts
    // another.
    LaunchedEffect(mxc) { CoroutineTask(mxc, app, null, 5).call(thumbnail) }
    // listOfNotNull drops null parts and the rest are joined with " · "; the quarantined label is
    // added only when quarantinedBy is set.
    val details = listOfNotNull(
        formatFileSize(context, item.mediaLength),
        TextCompose.formatDate(context, item.createdTs),
        item.quarantinedBy?.let { stringResource(R.string.media_quarantined) },
    ).joinToString(" · ")
    ListItem(
        headlineContent = { Text(item.uploadName ?: item.mediaId) },
        supportingContent = { Text(details) },
        leadingContent = {
            (thumbnail.value as AvatarImage?)?.let { Image(it.bitmap.asImageBitmap(), null, Modifier.size(40.dp)) }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
