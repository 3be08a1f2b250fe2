/*
 * Renders room administration screens: a paged list of a room's events, a dialog that picks how
 * many days of history to purge, and a screen that polls purge progress. RoomMessagesScreen owns
 * the list state and passes it to fetchMessages, which fills it page by page. RoomEventItem draws
 * each row, and tapping a row opens a dialog with that event's JSON. PurgeDialog hands the chosen
 * day count and checkbox value to its caller. PurgeScreen polls the purge status every two seconds
 * while the lifecycle is STARTED, until the status stops being "active" or a call throws
 * ApiException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminRoom
import com.raldevex.synapsectrl.data.admin.PurgeStatus
import com.raldevex.synapsectrl.data.admin.getPurgeStatus
import com.raldevex.synapsectrl.data.admin.getRoomMessages
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Shared Json instance; in this file it only serves as the base configuration of the
 * pretty-printing instance that encodes an event's JsonElement back to text for the detail dialog.
 */
val json = Json { ignoreUnknownKeys = true }

private val prettyJsonFormat = Json(json) { prettyPrint = true }

/**
 * Draws one event as a sender line plus a summary line chosen from the event JSON, and reports
 * taps through onClick.
 */
@Composable
fun RoomEventItem(event: RoomEvent, onClick: () -> Unit) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = event.string("sender") ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CodeTextStyle
            )
            Spacer(Modifier.width(8.dp))
            // The size text appears only for a positive size, so zero or negative values leave the
            // row with just the sender.
            if (event.size > 0) {
                Text(
                    text = formatFileSize(context, event.size),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Each cast falls to null when the field is missing or has the wrong JSON shape, so
        // malformed events fall back to the generic label below. contentOrNull also yields null
        // for a JSON null body.
        val content = event.json["content"]?.let { it as? JsonObject }
        val body = content?.get("body")?.let { it as? JsonPrimitive }?.contentOrNull
        val unsigned = event.json["unsigned"]?.let { it as? JsonObject }
        // The presence of the key marks the event as redacted; its value is not inspected.
        val isRedacted = unsigned?.containsKey("redacted_because") == true
        val isEncrypted = event.string("type") == "m.room.encrypted"

        // Order matters: a redacted event shows the redacted text even if it is encrypted or has a
        // body, and encryption wins over the message body.
        when {
            isRedacted -> Text(
                text = stringResource(R.string.room_messages_redacted),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            isEncrypted -> Text(
                text = stringResource(R.string.room_messages_encrypted),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // Only m.room.message events whose body is a JSON primitive show text; any other
            // event, including a message without a usable body, takes the fallback.
            event.string("type") == "m.room.message" && body != null -> Text(
                text = body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 8,
                style = MaterialTheme.typography.bodyLarge
            )
            else -> {
                val type = event.string("type") ?: ""
                val typeLabel = if (type.isBlank()) stringResource(R.string.event_unknown) else type
                val stateKey = event.string("state_key")
                // Joins the type and a non-blank state_key with a middle dot, e.g. type
                // "m.room.member" with state_key "@a:x" gives "m.room.member · @a:x"; a blank
                // state_key leaves only the type.
                Text(
                    text = listOfNotNull(typeLabel, stateKey?.takeUnless { it.isBlank() }).joinToString(" \u00b7 "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = CodeTextStyle
                )
            }
        }
    }
}

@Composable
fun PurgeDialog(
    room: AdminRoom,
    onDismiss: () -> Unit,
    onConfirm: (daysAgo: Int, deleteLocalEvents: Boolean) -> Unit
) {
    // The day count is kept as raw text so the field can hold partial or invalid input; it starts
    // at "90".
    val selectedDaysAgo = remember { mutableStateOf("90") }
    val confirmDelete = remember { mutableStateOf(false) }

    // Only 1..36500 days are accepted; anything else disables the purge.
    val parsedDays = selectedDaysAgo.value.toIntOrNull()?.takeIf { it in 1..36500 }

    ThemedDialog(
        title = stringResource(R.string.purge_title, room.displayName),
        body = stringResource(R.string.purge_body),
        confirmLabel = room.name,
        confirmButtonLabel = stringResource(R.string.purge_confirm),
        onDismiss = onDismiss,
        onConfirm = { parsedDays?.let { onConfirm(it, confirmDelete.value) } }
    ) {
        OutlinedTextField(
            value = selectedDaysAgo.value,
            onValueChange = { selectedDaysAgo.value = it },
            label = { Text(stringResource(R.string.purge_days_ago)) },
            isError = parsedDays == null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = confirmDelete.value,
                onCheckedChange = { confirmDelete.value = it }
            )
            Text(stringResource(R.string.purge_delete_local))
        }
    }
}

@Composable
fun PurgeScreen(roomId: String, onBack: () -> Unit) {
    val sessionStore = LocalContext.current.serverSessionStore

    val status = remember { mutableStateOf<PurgeStatus?>(null) }
    val pollFailed = remember { mutableStateOf(false) }
    val isFinished = remember { mutableStateOf(false) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Polls the purge status while the dialog is visible.
    LaunchedEffect(roomId) {
        // repeatOnLifecycle cancels this block when the lifecycle drops below STARTED and restarts
        // it on return. Because isFinished is remembered, a restart after the purge ended exits at
        // once, and a restart while it is still active resumes polling.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // With no active session the block returns without polling and runs again the next
            // time the lifecycle reaches STARTED.
            val api = sessionStore.sessionFlow.value?.api ?: return@repeatOnLifecycle
            while (!isFinished.value) {
                try {
                    val current = api.getPurgeStatus(roomId)
                    status.value = current
                    // Any status other than "active" ends polling, and the last response stays in
                    // status for the title.
                    isFinished.value = current.status != "active"
                } catch (e: ApiException) {
                    // Only ApiException is caught here. It stops polling and keeps the last
                    // successful status, which may still be null.
                    pollFailed.value = true
                    isFinished.value = true
                }
                if (!isFinished.value) {
                    // The wait is skipped after the final response, so the loop exits without a
                    // two-second delay.
                    delay(2_000)
                }
            }
        }
    }

    val current = status.value

    // The dialog can only be closed through its button once the purge has ended.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onBack, enabled = isFinished.value) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(current?.status ?: stringResource(R.string.purge_confirm))
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(roomId, style = CodeTextStyle)
                if (!isFinished.value) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                // On a failed poll this shows the last known status in the error colour, or an
                // empty line if no status was ever received.
                if (pollFailed.value) {
                    Text(
                        text = current?.status ?: "",
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    )
}

suspend fun fetchMessages(
    roomId: String,
    messages: SnapshotStateList<RoomEvent>,
    session: State<ServerSession?>,
    isLoading: MutableState<Boolean>,
    nextToken: MutableState<String?>,
    isRunning: MutableState<Boolean>,
    error: MutableState<ApiException?>,
    from: String?
) {
    // Without an active session the call returns without touching any state, and isLoading stays
    // unchanged.
    val api = session.value?.api ?: return
    // A call made while another load is running is dropped, not queued, e.g. a retry tapped while
    // a page request is still in flight.
    if (isLoading.value) return
    isLoading.value = true

    try {
        // Requests at most 30 events starting at the from token; a null token asks for the first
        // page.
        val response = api.getRoomMessages(roomId, from, 30)

        // The list is cleared only after the first-page request succeeds, so events already shown
        // stay visible if the reload fails.
        if (from == null) {
            messages.clear()
        }

        val existingIds = HashSet<String>()
        for (message in messages) {
            // Events without an id add an empty string here, which the filter below never matches
            // because it rejects empty ids.
            existingIds.add(message.string("event_id") ?: "")
        }
        // Events without an id or already shown are skipped.
        val newMessages = response.chunk
            .map { obj -> RoomEvent(obj) }
            .filter {
                val eventId = it.string("event_id") ?: ""
                // HashSet.add returns false for an id already present, so this removes both events
                // already in the list and repeats within the same chunk.
                eventId.isNotEmpty() && existingIds.add(eventId)
            }

        messages.addAll(newMessages)
        // A missing or blank end token, or one equal to from, clears nextToken and stops paging.
        // For example, from "t5" with end "t5" gives null, so the loader item disappears.
        nextToken.value = response.end?.takeUnless { it.isBlank() || it == from }
        // The flag passed here becomes true after the first successful load. RoomMessagesScreen
        // passes done, so it switches from the full-screen views to the list.
        isRunning.value = true
        error.value = null
    } catch (e: ApiException) {
        // On failure the messages and nextToken are left as they were, so a retry can repeat the
        // same page.
        error.value = e
    } finally {
        // Runs on success, failure and cancellation, so a failed or cancelled load never blocks
        // later calls.
        isLoading.value = false
    }
}

@Composable
fun RoomMessagesScreen(roomId: String) {
    val context = LocalContext.current
    val sessionStore = context.serverSessionStore
    val scope = rememberCoroutineScope()
    // Collected as State so fetchMessages reads whichever session is active at the moment it runs.
    val session = sessionStore.sessionFlow.collectAsState()
    val server = session.value?.server

    val messages = remember { mutableStateListOf<RoomEvent>() }
    val nextToken = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val done = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<ApiException?>(null) }
    // Incrementing this changes a LaunchedEffect key, which restarts the first-page load.
    val retryKey = remember { mutableStateOf(0) }
    val selectedEvent = remember { mutableStateOf<RoomEvent?>(null) }

    // A change of room, retry count or server id cancels any running initial load and starts a new
    // one from the first page.
    LaunchedEffect(roomId, retryKey.value, server?.id) {
        fetchMessages(roomId, messages, session, isLoading, nextToken, done, error, null)
    }

    Column(Modifier.fillMaxSize()) {
        ScreenHeader(title = stringResource(R.string.room_messages_title))

        val currentError = error.value
        // Before the first success, an error gives a full-screen retry and otherwise a spinner.
        // After it, the empty state needs both no events and no further page.
        when {
            !done.value && currentError != null -> {
                ErrorView(currentError, onRetry = { retryKey.value++ })
            }
            !done.value -> {
                LoadingView()
            }
            messages.isEmpty() && nextToken.value == null -> {
                EmptyState(
                    Icons.Outlined.ChatBubbleOutline,
                    stringResource(R.string.room_messages_empty),
                    stringResource(R.string.room_messages_empty_body)
                )
            }
            else -> {
                LazyColumn(Modifier.fillMaxSize().navigationBarsPadding()) {
                    items(messages) { event ->
                        RoomEventItem(event, onClick = { selectedEvent.value = event })
                    }
                    // A failure after the first load appears as the last list item instead of
                    // replacing the list.
                    if (currentError != null) {
                        item {
                            ErrorView(currentError, onRetry = {
                                scope.launch {
                                    // Retries with the current token, which is still the token of
                                    // the failed page because a failure leaves nextToken
                                    // unchanged.
                                    fetchMessages(roomId, messages, session, isLoading, nextToken, done, error, nextToken.value)
                                }
                            })
                        }
                    }
                    val from = nextToken.value
                    // The loader item exists only while there is a next page and no error, so a
                    // failed page stops further loads until a retry succeeds.
                    if (from != null && currentError == null) {
                        item {
                            // Reaching the end of the list loads the next page.
                            LaunchedEffect(from) {
                                // Launching in the screen's scope keeps the fetch running even if
                                // this item scrolls out and leaves composition. Keying the effect
                                // by from makes it run once per token.
                                scope.launch {
                                    fetchMessages(roomId, messages, session, isLoading, nextToken, done, error, from)
                                }
                            }
                            LoadingView()
                        }
                    }
                }
            }
        }
    }

    val event = selectedEvent.value
    if (event != null) {
        val eventJson = event.json
        // If encoding throws, the event's own toString text is shown instead.
        val prettyJson = runCatching { prettyJsonFormat.encodeToString(JsonElement.serializer(), eventJson) }
            .getOrDefault(eventJson.toString())

        AlertDialog(
            onDismissRequest = { selectedEvent.value = null },
            confirmButton = {
                TextButton(onClick = { selectedEvent.value = null }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    context.getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(event.string("event_id"), prettyJson))
                }) {
                    Text(stringResource(android.R.string.copy))
                }
            },
            title = {
                Text(event.string("type") ?: stringResource(R.string.event_unknown))
            },
            text = {
                SelectionContainer {
                    Text(
                        text = prettyJson,
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        style = CodeTextStyle
                    )
                }
            }
        )
    }
}
