/*
 * The saved servers (ServersRoute): one card per server, drawn by AdminPanelContent case 1 (switch
 * to it, read-only, edit, remove), a button to add one, and the confirm dialog of a removal, which
 * runs ServerCleanupJob (remote logout, then the server's local data goes).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.server.Server
import com.raldevex.synapsectrl.ui.nav.AddServerRoute
import com.raldevex.synapsectrl.ui.nav.EditServerRoute
import kotlinx.coroutines.launch

/**
 * Shows the saved servers as a scrolling list of cards that recomposes from the repository's
 * server and active-id flows, with an add button that navigates to AddServerRoute. Each card is
 * drawn by AdminPanelContent case 1, which gets the server, whether it is active, the edit
 * callback and the shared pendingRemove holder. Putting a server into pendingRemove opens the
 * confirm dialog at the end. Confirming clears the holder and launches ServerCleanupJob on the app
 * scope, not on a scope tied to this composition.
 */
@Composable
fun ServersScreen(app: AppConfig) {
    val repository = app.serverRepository
    val servers by repository.serverFlow.collectAsState()
    val activeId by repository.activeIdFlow.collectAsState()
    val navigate = LocalActionCallback.CURRENT.current
    val context = LocalContext.current
    // The server whose remove row was tapped, until the dialog is answered (ServerRemoveCallback 6).
    val pendingRemove = remember { ObservableState.of(mutableStateOf<Server?>(null)) }
    // remember(navigate) keeps one callback instance across recompositions and rebuilds it only if
    // the navigator changes; the id it receives is cast to String, so an id of any other type
    // throws ClassCastException.
    val onEdit = remember(navigate) { ActionCallback { id -> navigate.invoke(EditServerRoute(id as String)) } }

    Column(Modifier.fillMaxSize()) {
        ScreenHeader(stringResource(R.string.servers_title))
        // A handful of servers: one scrolling column, every card composed.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            for (server in servers) {
                // Keying by id ties each card's remembered state to its server, so removing or
                // reordering servers does not hand one card's state to another.
                key(server.id) {
                    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        // Only a card whose id equals activeId is marked current; if activeId
                        // matches no server, no card is.
                        ServerCard(server, server.id == activeId, app, onEdit, pendingRemove)
                    }
                }
            }
        }
        ExtendedFloatingActionButton(
            onClick = { navigate.invoke(AddServerRoute.INSTANCE) },
            icon = { Icon(Icons.Outlined.Add, contentDescription = null) },
            text = { Text(stringResource(R.string.add_server)) },
            modifier = Modifier.align(Alignment.End).padding(16.dp),
        )
    }

    // Reading the holder here subscribes the screen to it, so storing a server recomposes and
    // shows the dialog.
    val removing = pendingRemove.value as Server?
    if (removing != null) {
        // Dismiss and Cancel only clear the holder. Confirm clears it first, which closes the
        // dialog, and the job still gets the server through the captured removing. The application
        // context is passed so the job does not hold the Activity.
        AlertDialog(
            onDismissRequest = { pendingRemove.value = null },
            title = { Text(stringResource(R.string.remove_server_title, removing.host)) },
            text = { Text(stringResource(R.string.remove_server_body)) },
            confirmButton = {
                TextButton(onClick = {
                    pendingRemove.value = null
                    app.scope.launch { ServerCleanupJob(repository, removing, context.applicationContext).run() }
                }) { Text(stringResource(R.string.remove), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { pendingRemove.value = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** One server's card: AdminPanelContent case 1 on the decompiled code's composer. */
@Composable
private fun ServerCard(server: Server, isCurrent: Boolean, app: AppConfig, onEdit: ActionCallback, pendingRemove: ObservableState) {
    Column {
        val card = AdminPanelContent(1.toByte())
        card.primary = server
        card.flag = isCurrent
        card.secondary = app
        card.text = onEdit
        card.stateHolder = pendingRemove
        card.renderContent(null, Composer(currentComposer), 1)
    }
}
