/*
 * The Rooms tab (RoomsRoute): a search field and the server's rooms by name in a lazy list
 * (AdminApi.getRoomList, 100 a page, more on request), keyed as the first commit keys them
 * (ValueAdapter 9: the room id; 10: the content type "room"); a tap opens RoomRoute(roomId)
 * through LocalActionCallback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminRoom
import com.raldevex.synapsectrl.ui.nav.RoomRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The page size of every request, the first page and each further one.
 */
private const val ROOMS_PAGE = 100

/**
 * Built once for the file and shared by every item of every list.
 */
private val roomKey = ValueAdapter(9)
private val roomContentType = ValueAdapter(10)

@Composable
fun RoomsScreen(app: AppConfig) {
    val session by app.sessionManager.sessionFlow.collectAsState()
    val navigate = LocalActionCallback.CURRENT.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sink = rememberMessageSink(coroutineScope)
    // Part of the load effect's keys, so each edit restarts the search.
    var query by remember { mutableStateOf("") }
    var rooms by remember { mutableStateOf<List<AdminRoom>?>(null) }
    // The cursor for the next page; null means no more pages, which hides the load-more row.
    var nextBatch by remember { mutableStateOf<String?>(null) }
    var loadingMore by remember { mutableStateOf(false) }
    var failure by remember { mutableStateOf<ApiException?>(null) }
    val reloads = remember { mutableIntStateOf(0) }

    // The first page again whenever the server, the search or a retry changes; typing waits a moment.
    LaunchedEffect(session, query, reloads.intValue) {
        val api = session?.api ?: return@LaunchedEffect
        // Each keystroke restarts the effect and cancels this wait, so a search runs only after
        // 300 ms without typing. An empty query loads at once.
        if (query.isNotEmpty()) delay(300)
        failure = null
        // Clearing the list shows the loading view and makes any load-more still in flight drop
        // its page.
        rooms = null
        try {
            // A null cursor asks for the first page, sorted by name.
            val page = AdminApi.getRoomList(api, null, ROOMS_PAGE, query, RoomSort.NAME, null, null)
            @Suppress("UNCHECKED_CAST")
            rooms = page.rooms as List<AdminRoom>
            nextBatch = page.next_batch
        } catch (e: ApiException) {
            failure = e
        }
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(stringResource(R.string.tab_rooms))
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                label = { Text(stringResource(R.string.rooms_search)) },
                leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            val list = rooms
            val error = failure
            when {
                // An error replaces the list, since a failed first load leaves rooms null anyway.
                error != null -> ErrorView(error) { reloads.intValue++ }
                list == null -> LoadingView()
                list.isEmpty() -> Text(stringResource(R.string.rooms_none), Modifier.padding(16.dp))
                else -> LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    // Item keys must be non-null and unique in the list; the adapter's result is
                    // asserted non-null.
                    items(list, key = { roomKey.invoke(it)!! }, contentType = { roomContentType.invoke(it) }) { room ->
                        RoomRow(room) { navigate.invoke(RoomRoute(room.roomId)) }
                    }
                    // The cursor is captured now, so the request fetches the page after the list
                    // shown.
                    val from = nextBatch
                    if (from != null) item {
                        LoadMoreRow(loadingMore) {
                            val api = session?.api ?: return@LoadMoreRow
                            // Set before launching and reset in finally, so it is cleared whether
                            // the page loads or fails.
                            loadingMore = true
                            coroutineScope.launch {
                                try {
                                    val page = AdminApi.getRoomList(api, from, ROOMS_PAGE, query, RoomSort.NAME, null, null)
                                    // The page is appended only if the list is still the one shown
                                    // when the request began. A new search or retry replaces
                                    // rooms, and the stale page is dropped.
                                    if (rooms === list) {
                                        @Suppress("UNCHECKED_CAST")
                                        rooms = list + (page.rooms as List<AdminRoom>)
                                        nextBatch = page.next_batch
                                    }
                                } catch (e: ApiException) {
                                    // A failed further page keeps the list and the cursor, so the
                                    // row can be tapped again.
                                    sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
                                } finally {
                                    loadingMore = false
                                }
                            }
                        }
                    }
                }
            }
        }
        // Overlays the snackbar on the bottom of the screen.
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }
}

/** The snackbar host's sink for a screen's messages: TextCompose.rememberStore (its own scope). */
@Composable
fun rememberMessageSink(@Suppress("UNUSED_PARAMETER") coroutineScope: CoroutineScope): MessageSink =
    TextCompose.rememberStore(Composer(currentComposer))

/** One room: its name (or alias, or id), its id, its joined members. */
@Composable
fun RoomRow(room: AdminRoom, onClick: () -> Unit) {
    // joinedMembers picks the plural form and fills the count, e.g. 1 gives the singular form and
    // 5 the plural.
    ListItem(
        headlineContent = { Text(room.displayName) },
        supportingContent = { Text(room.roomId, style = CodeTextStyle) },
        trailingContent = {
            Text(pluralStringResource(R.plurals.room_members, room.joinedMembers.toInt(), room.joinedMembers.toInt()))
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
