/*
 * The server notice screen (ServerNoticeRoute): a message from the server to one user
 * (AdminApi.sendServerNotice), its recipient given by the route or typed. An empty recipient or
 * message is refused; a sent notice shows its event id (SentNotice).
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.SentNotice
import kotlinx.coroutines.launch

@Composable
fun ServerNoticeScreen(app: AppConfig, userId: String) {
    // Collected as state so a session change recomposes the screen; with no session, send stops
    // quietly after validation.
    val session by app.sessionManager.sessionFlow.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sink = rememberMessageSink(coroutineScope)
    // Recipient and message are saveable and survive recreation; the last sent notice is only
    // remembered and is lost then.
    var recipient by rememberSaveable { mutableStateOf(userId) }
    var message by rememberSaveable { mutableStateOf("") }
    var sent by remember { mutableStateOf<SentNotice?>(null) }

    fun send() {
        // Recipient is checked before message, so only one refusal shows at a time;
        // whitespace-only text counts as blank.
        val refusal = when {
            recipient.isBlank() -> R.string.notice_recipient_required
            message.isBlank() -> R.string.notice_message_required
            else -> null
        }
        // Shows the refusal and returns before any request.
        if (refusal != null) return sink.show(context.getString(refusal))
        // With no active session nothing is sent and nothing is shown.
        val api = session?.api ?: return
        coroutineScope.launch {
            try {
                // The recipient is sent trimmed and the message as typed; only success clears the
                // message, and the recipient stays for another notice.
                sent = AdminApi.sendServerNotice(api, recipient.trim(), message)
                message = ""
            } catch (e: ApiException) {
                // Only ApiException is caught, and it is described with the active server's name.
                sink.show(ErrorTexts.describe(context, e, session?.server?.name ?: ""))
            }
        }
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader(stringResource(R.string.send_notice))
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(recipient, { recipient = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.notice_recipient)) }, singleLine = true)
                OutlinedTextField(message, { message = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.notice_message)) }, minLines = 3)
                Button(onClick = ::send) { Text(stringResource(R.string.notice_send)) }
                // Shown after the first success and replaced by each later one.
                sent?.let { Text(stringResource(R.string.notice_sent, it.eventId)) }
            }
        }
        // Placed after the column inside the Box, the snackbar overlays the form at its bottom
        // centre.
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }
}
