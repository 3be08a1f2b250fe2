/*
 * The registration tokens screen (InvitesRoute): the server's tokens (AdminApi.getRegistrationTokens)
 * drawn by the first commit's ReportsAndTokensContent type 0 (one TokenListItem per token, "no_tokens"
 * when none), each row sharing an invite (ServerSummary 3) and, on a writable server, opening the
 * edit dialog (TokenStateAction 1). A writable server also gets the create form (RegisterTokenTask;
 * InvitesRoute(create = true) opens with it shown), edits (DataActionTask 1) and a
 * confirmed delete (AdminApi.deleteRegistrationToken).
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.RegistrationToken
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.coroutines.CoroutineScope

/**
 * 24 × 60 × 60 × 1000 milliseconds, used to turn a count of days into an offset from the current
 * time.
 */
private const val DAY_MS = 86_400_000L

@Composable
fun InvitesScreen(app: AppConfig, create: Boolean) {
    val session by app.sessionManager.sessionFlow.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sink = rememberMessageSink(coroutineScope)
    // Stays null until the first load succeeds, which shows LoadingView. A later reload does not
    // reset it, so the old list stays on screen until the new one arrives.
    var tokens by remember { mutableStateOf<ArrayList<RegistrationToken>?>(null) }
    var failure by remember { mutableStateOf<ApiException?>(null) }
    // A counter that is also a key of the LaunchedEffect below, so each increment (the ErrorView
    // retry, for one) fetches the list again.
    val reloads = remember { mutableIntStateOf(0) }
    // Wrapped so that ReportsAndTokensContent and dismissAndNotify can read and set it. The edit
    // dialog shows whenever it holds a token.
    val editing = remember { ObservableState.of(mutableStateOf<RegistrationToken?>(null)) }
    var deleting by remember { mutableStateOf<RegistrationToken?>(null) }
    // Saveable, so an open create form survives a configuration change. The create argument only
    // sets its first value.
    var creating by rememberSaveable { mutableStateOf(create) }
    val server = session?.server
    // With no session there is no server, so writable is false and the button and create form stay
    // hidden.
    val writable = server != null && !server.readOnly
    // Read here during composition, because stringResource cannot be called from the click
    // callbacks that later need this text.
    val message = stringResource(R.string.invite_message)

    // The effect restarts, cancelling any fetch still running, when the session changes or the
    // counter moves.
    LaunchedEffect(session, reloads.intValue) {
        // With no session API it returns at once, leaving tokens and failure as they were.
        val api = session?.api ?: return@LaunchedEffect
        // Clears an earlier error first, so a successful retry shows the list again.
        failure = null
        try {
            // Only ApiException is caught; any other exception thrown by the fetch is not handled
            // here.
            tokens = ArrayList(AdminApi.getRegistrationTokens(api))
        } catch (e: ApiException) {
            failure = e
        }
    }

    // Closes the edit form, runs one token change on the server, then says done and loads the list
    // again, or says what failed (CloseUtils.dismissAndNotify).
    fun change(done: Int, block: suspend (com.raldevex.synapsectrl.data.api.SynapseApi, Server) -> Unit) {
        // Without a session API or a server the change is dropped silently; the create path has
        // already closed its form by then.
        val api = session?.api ?: return
        val current = server ?: return
        // Captures the API and server as they are now, so the request uses them even if the
        // session changes while it runs.
        val request: suspend () -> Unit = { block(api, current) }
        // A suspend lambda with no parameters compiles to a function taking a continuation, which
        // is what the unchecked cast to (Any?) -> Any? relies on.
        @Suppress("UNCHECKED_CAST")
        EncoderBase.dismissAndNotify(sink, context, editing, ObservableState.of(reloads), done, request as (Any?) -> Any?)
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(stringResource(R.string.invites_title))
            val list = tokens
            val error = failure
            // The error is checked before the list, so a failed reload shows ErrorView even while
            // an older list is still held.
            when {
                error != null -> ErrorView(error) { reloads.intValue++ }
                list == null -> LoadingView()
                else -> Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                    // The content object is filled field by field and then invoked directly as a
                    // composable body in this Column's scope.
                    val content = ReportsAndTokensContent(0)
                    content.items = list
                    content.showDetails = writable
                    content.server = server
                    content.context = context
                    // The invite message text goes into the field named selectedToken.
                    content.selectedToken = message
                    content.tokenListener = editing
                    content.invoke(ContentScope(this), Composer(currentComposer), 0)
                }
            }
        }
        if (writable) {
            // Tapping only sets creating to true; the create dialog below then shows.
            FloatingActionButton(onClick = { creating = true }, Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                Icon(Icons.Outlined.Add, contentDescription = stringResource(R.string.token_create))
            }
        }
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }

    // The form also needs a writable server, so a saved creating value cannot open it on a
    // read-only one.
    if (creating && writable) {
        TokenDialog(null, onDismiss = { creating = false }, onDelete = null) { label, limit, expiry ->
            creating = false
            // The form closes before the request starts. RegisterTokenTask also gets the context
            // and the message.
            change(R.string.token_created) { api, current -> RegisterTokenTask(api, label, limit, expiry, current, context, message).run() }
        }
    }
    (editing.value as RegistrationToken?)?.let { token ->
        TokenDialog(token, onDismiss = { editing.value = null }, onDelete = { editing.value = null; deleting = token }) { _, limit, expiry ->
            change(R.string.done_saved) { api, _ -> DataActionTask(api, RequestContainer(token), limit, expiry, 1)() }
        }
    }
    // The edit form's delete button clears editing before setting deleting, so only this
    // confirmation shows. Confirming clears deleting before the request runs.
    deleting?.let { token ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.token_delete)) },
            text = { Text(stringResource(R.string.token_delete_body, token.token)) },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    change(R.string.token_deleted) { api, _ -> AdminApi.deleteRegistrationToken(api, token.token) }
                }) { Text(stringResource(R.string.delete), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/**
 * The create form (token null: an optional token string, blank for a random one) or a token's edit
 * form; both take a use limit and an expiry in days from now, each optional.
 */
@Composable
private fun TokenDialog(token: RegistrationToken?, onDismiss: () -> Unit, onDelete: (() -> Unit)?, onConfirm: (String, Int?, Long?) -> Unit) {
    // The token string typed on the create form. The edit path ignores this value, because its
    // callback takes _ for it.
    var label by rememberSaveable { mutableStateOf("") }
    // Prefilled with the token's current use limit, or empty when it has none. On confirm, an
    // empty value or one too large for an Int becomes null.
    var uses by rememberSaveable { mutableStateOf(token?.usesAllowed?.toString() ?: "") }
    // Always starts empty. On confirm, "7" becomes now + 7 × 86,400,000 ms. An empty field keeps
    // the token's current expiry when editing and gives null when creating. A digit string too
    // long for a Long also gives null.
    var days by rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (token == null) stringResource(R.string.token_create) else stringResource(R.string.token_edit_title, token.token)) },
        text = {
            Column {
                if (token == null) {
                    // The text is trimmed on every change, so leading and trailing spaces never
                    // stay in the field.
                    OutlinedTextField(label, { label = it.trim() }, label = { Text(stringResource(R.string.token_field)) }, singleLine = true)
                }
                // Characters other than digits are removed as they are typed, so a sign or a
                // decimal point cannot be entered.
                OutlinedTextField(uses, { uses = it.filter(Char::isDigit) }, label = { Text(stringResource(R.string.token_uses_field)) },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                OutlinedTextField(days, { days = it.filter(Char::isDigit) }, label = { Text(stringResource(R.string.token_expiry_field)) },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                // Only the edit form passes onDelete, so only that form shows this button.
                if (onDelete != null) {
                    TextButton(onClick = onDelete) { Text(stringResource(R.string.token_delete), color = MaterialTheme.colorScheme.error) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val expiry = days.toLongOrNull()?.let { System.currentTimeMillis() + it * DAY_MS } ?: if (days.isEmpty()) token?.expiryTime else null
                onConfirm(label, uses.toIntOrNull(), expiry)
            }) { Text(stringResource(if (token == null) R.string.token_create_confirm else R.string.save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** A registration token's row (SynapseUiUtils.TokenListItem): the token, its uses and expiry, share and edit. */
object TokenRows {
    @JvmStatic
    fun item(token: RegistrationToken, editable: Boolean, onShare: Action, onEdit: Action, composer: Composer) = composer.emit {
        // A null usesAllowed selects the unlimited wording, which shows only the completed count.
        val uses = token.usesAllowed?.let { stringResource(R.string.token_uses, token.completed, it) }
            ?: stringResource(R.string.token_uses_unlimited, token.completed)
        // A non-null expiryTime is formatted with TextCompose.formatDateTime. A null one gives the
        // no-expiry text.
        val expiry = token.expiryTime?.let { stringResource(R.string.token_expires, TextCompose.formatDateTime(LocalContext.current, it)) }
            ?: stringResource(R.string.token_no_expiry)
        ListItem(
            headlineContent = { Text(token.token, style = CodeTextStyle) },
            supportingContent = { Text("$uses\n$expiry") },
            leadingContent = { Icon(Icons.Outlined.VpnKey, contentDescription = null) },
            trailingContent = {
                Row {
                    // Share is offered on every row; the edit button is added only when editable
                    // is true.
                    IconButton(onClick = { onShare.invoke() }) { Icon(Icons.Outlined.Share, stringResource(R.string.share_invite)) }
                    if (editable) {
                        IconButton(onClick = { onEdit.invoke() }) { Icon(Icons.Outlined.Edit, stringResource(R.string.token_edit)) }
                    }
                }
            },
        )
    }
}

/** Shares an invite to server: the message, the server's address and the registration token. */
fun shareInvite(server: Server, context: Context, message: String, token: RegistrationToken) {
    // The invite_text format gets three values in this order: the message, the server's base URL,
    // then the token string.
    val text = context.getString(R.string.invite_text, message, server.baseUrl, token.token)
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity. The
    // chooser's title is the share_invite string.
    context.startActivity(Intent.createChooser(send, context.getString(R.string.share_invite)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
