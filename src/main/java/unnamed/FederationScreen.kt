/*
 * The federation screen (FederationRoute): the server's federation destinations, failing first
 * (AdminApi.getFederationDestinations), under the first commit's summary (ScreenContentLambda 4),
 * one row each by DestinationItemRenderer, keyed by ValueAdapter 3. On a writable server a failing
 * destination's row asks to reset its connection (AdminApi.resetFederationConnection) after a confirm.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.Destination
import kotlinx.coroutines.launch

/**
 * A single request with this limit is made, and no further page is fetched.
 */
private const val DESTINATIONS_PAGE = 100

/**
 * Maps each destination to its lazy-row key; the non-null assertion where it is used throws if it
 * yields null.
 */
private val destinationKey = ValueAdapter(3)

@Composable
fun FederationScreen(app: AppConfig) {
    val session by app.sessionManager.sessionFlow.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sink = rememberMessageSink(coroutineScope)
    var destinations by remember { mutableStateOf<List<Destination>?>(null) }
    // Starts at 0L, is set from the page's total and is handed to the summary card as its
    // secondary value.
    val total = remember { ToggleHolder(mutableStateOf<Any?>(0L)) }
    var failure by remember { mutableStateOf<ApiException?>(null) }
    // Bumped to reload: the error view's retry and a successful reset each add one, which restarts
    // the effect below.
    val reloads = remember { mutableIntStateOf(0) }
    // The rows get this as their stateHolder; while it holds a destination the confirm dialog
    // below is shown, and each dialog button sets it back to null.
    val resetting = remember { ObservableState.of(mutableStateOf<Destination?>(null)) }
    // Null without a session; the rows get it, and reset errors use its name.
    val server = session?.server

    // Keyed on the session and the reload count, so a new session or a bump cancels a running load
    // and starts another. Without a session nothing is fetched, so the list stays null and the
    // loading view shows until a load succeeds.
    LaunchedEffect(session, reloads.intValue) {
        val api = session?.api ?: return@LaunchedEffect
        // Clears the last error so the error view gives way while the reload runs.
        failure = null
        try {
            val page = AdminApi.getFederationDestinations(api, DESTINATIONS_PAGE, true)
            total.value = page.total
            destinations = page.destinations
        } catch (e: ApiException) {
            // The list from an earlier load is kept, but the error view takes precedence while
            // failure is set.
            failure = e
        }
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(stringResource(R.string.federation_title))
            val list = destinations
            val error = failure
            // An error wins over any list already loaded, and the loading view shows only when
            // there is neither an error nor a list.
            when {
                error != null -> ErrorView(error) { reloads.intValue++ }
                list == null -> LoadingView()
                else -> {
                    Column {
                        // Kind 4 is the summary card, built over the list and the total.
                        val summary = ScreenContentLambda(4.toByte())
                        summary.primary = list
                        summary.secondary = total
                        summary.invoke(CardScope(this), UiComposer(currentComposer), 0)
                    }
                    // A single renderer serves every row; each row passes it only its index into
                    // list.
                    val rows = DestinationItemRenderer()
                    rows.destinations = list
                    rows.server = server
                    rows.context = context
                    rows.stateHolder = resetting
                    LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                        // Keying rows by destination lets Compose keep each row's state across
                        // reloads even if the order changes.
                        items(list.size, key = { destinationKey.invoke(list[it])!! }) { index ->
                            rows.renderDestinationItem(Scope(this), index, UiComposer(currentComposer), 0)
                        }
                    }
                }
            }
        }
        // Placed last in the Box so messages are drawn over the list, at the bottom.
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }

    (resetting.value as Destination?)?.let { destination ->
        AlertDialog(
            onDismissRequest = { resetting.value = null },
            title = { Text(stringResource(R.string.dest_reset)) },
            text = { Text(stringResource(R.string.dest_reset_body, destination.destination)) },
            confirmButton = {
                TextButton(onClick = {
                    resetting.value = null
                    val api = session?.api ?: return@TextButton
                    coroutineScope.launch {
                        // The dialog is already closed when this runs; on success the message
                        // names the destination and the reload bump fetches the list again.
                        try {
                            AdminApi.resetFederationConnection(api, destination.destination)
                            sink.show(context.getString(R.string.dest_reset_done, destination.destination))
                            reloads.intValue++
                        } catch (e: ApiException) {
                            // The server name falls back to an empty string when there is no
                            // server.
                            sink.show(ErrorTexts.describe(context, e, server?.name ?: ""))
                        }
                    }
                }) { Text(stringResource(R.string.dest_reset_confirm)) }
            },
            dismissButton = { TextButton(onClick = { resetting.value = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
