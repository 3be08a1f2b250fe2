/*
 * The add-server and edit-server screens (AddServerRoute, EditServerRoute): one form for the
 * address, the sign-in (password, access token, or the saved token when editing) and an optional
 * name. Signing in runs LoginFlowContinuation, then the admin check (SynapseApi.resolveSession);
 * the confirmed admin and the connection security show (ScreenContentLambda 9) and saving writes
 * the server through ServerRepository, makes it active and opens the overview.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.Server
import com.raldevex.synapsectrl.ui.nav.OverviewRoute
import java.util.UUID
import kotlinx.coroutines.launch

/** The form; [editId] names the saved server to edit, null adds one. */
@Composable
fun ServerFormScreen(editId: String?) {
    val context = LocalContext.current
    val app = context.container
    val repository = app.serverRepository
    val navigate = LocalActionCallback.CURRENT.current
    val scope = rememberCoroutineScope()
    // Looked up once per editId in the list serverFlow holds at that moment; an unknown id gives
    // null, so the screen then behaves as the add form.
    val existing = remember(editId) { editId?.let { id -> repository.serverFlow.value.firstOrNull { it.id == id } } }
    // Every form field is a Compose mutable state wrapped in ObservableState, and the reads below
    // cast its value back to the expected type.
    fun <T> state(initial: T) = ObservableState.of(mutableStateOf(initial))
    val address = remember { state(existing?.baseUrl ?: "") }
    val loginMode = remember { state(LoginMode.PASSWORD) }
    // The local part of a saved user id: "@admin:host" loses the "@" to give "admin:host", then
    // everything from the first colon is dropped, leaving "admin".
    val username = remember { state(existing?.userId?.removePrefix("@")?.substringBefore(':') ?: "") }
    // Password and token always start empty, even when editing; the saved token is never put into
    // a field.
    val password = remember { state("") }
    val token = remember { state("") }
    val name = remember { state(existing?.name ?: "") }
    // Starts allowed only for an edited server whose parsed URL is not HTTPS; a new server, or a
    // URL that does not parse, gives false.
    val allowHttp = remember { ToggleHolder.of(existing?.urlInfo()?.isHttps == false) }
    val httpDialog = remember { ToggleHolder.of(false) }
    // connection and admin hold the two sign-in results; the confirmation rows and the save button
    // appear only when both are set.
    val connection = remember { state<LoginResult?>(null) }
    val admin = remember { state<SessionStatus?>(null) }
    val errorField = remember { state<LoginField?>(null) }
    val message = remember { state<String?>(null) }
    val busy = remember { state(false) }

    fun signIn() {
        // Earlier results and errors are cleared first, so a failed retry cannot leave an old
        // confirmation and its save button showing.
        connection.value = null
        admin.value = null
        errorField.value = null
        message.value = null
        val url = UrlInfo.parse(address.value as String)
        // The address fails when it does not parse, or when it is plain HTTP and allowHttp is not
        // true (null counts as not allowed); the message tells which.
        if (url == null || !url.isHttps && allowHttp.value != true) {
            errorField.value = LoginField.ADDRESS
            message.value = context.getString(if (url == null) R.string.server_address_bad else R.string.http_not_allowed)
            return
        }
        // A new server gets a random UUID; an edited one keeps its id and other fields, with only
        // its base URL replaced by the parsed one.
        val server = (existing ?: Server(id = UUID.randomUUID().toString(), baseUrl = url.baseUrl)).copy(baseUrl = url.baseUrl)
        val savedToken = existing?.let { repository.serverInfo(it.id) }
        // Raised before launching, so the sign-in button turns disabled and a second tap cannot
        // start another sign-in.
        busy.value = true
        scope.launch {
            // The login step runs inside this coroutine and is given the states it may write;
            // whatever it leaves in connection decides whether the admin check follows.
            LoginFlowContinuation(
                server, app, context, existing != null, savedToken, url, loginMode, username, password, token, name,
                connection, errorField, message, busy,
            ).invoke(this)
            // With no connection left, the launch ends here without an admin check.
            val result = connection.value as LoginResult? ?: return@launch
            // Raised again for the admin check, whatever state the login step left busy in.
            busy.value = true
            val api = SynapseApi(result.server, app.httpClient, result.credentials)
            try {
                admin.value = api.resolveSession()
            } catch (e: Exception) {
                // Any exception from the check clears connection, so the save button cannot appear
                // for an unconfirmed session.
                connection.value = null
                message.value = describeError(context, e, url.host)
                // A new password session that is not kept is signed out again (a pasted or saved token is left alone).
                if (loginMode.value == LoginMode.PASSWORD && result.credentials.token != savedToken?.token) runCatching { api.logout() }
            } finally {
                // Cleared on success and failure alike, so the sign-in button is enabled again.
                busy.value = false
            }
        }
    }

    fun save() {
        // Both results must be present; otherwise save does nothing, which matches the button
        // being shown only when they are.
        val result = connection.value as LoginResult? ?: return
        val status = admin.value as SessionStatus? ?: return
        // The server is stored with the version the admin check reported.
        val server = result.server.copy(version = status.serverVersion)
        // Drops the session manager's cached entry for this id before the new token is stored, so
        // no cached entry for the old token remains.
        app.sessionManager.serverInfoCache.remove(server.id)
        repository.save(server, result.credentials.token)
        navigate.invoke(OverviewRoute.INSTANCE)
    }

    val isBusy = busy.value == true
    val mode = loginMode.value as LoginMode
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ScreenHeader(stringResource(if (existing != null) R.string.edit_server else R.string.add_server))
        val field = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        OutlinedTextField(
            value = address.value as String,
            onValueChange = { address.value = it },
            label = { Text(stringResource(R.string.server_address)) },
            isError = errorField.value == LoginField.ADDRESS,
            singleLine = true,
            modifier = field,
        )
        Row(field, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The chips only switch loginMode; the fields below swap between user name with
            // password and access token.
            FilterChip(mode == LoginMode.PASSWORD, { loginMode.value = LoginMode.PASSWORD }, { Text(stringResource(R.string.login_password)) })
            FilterChip(mode == LoginMode.TOKEN, { loginMode.value = LoginMode.TOKEN }, { Text(stringResource(R.string.login_token)) })
        }
        // A credentials error marks every credential field of the current mode.
        val credentialsWrong = errorField.value == LoginField.CREDENTIALS
        if (mode == LoginMode.PASSWORD) {
            OutlinedTextField(
                value = username.value as String,
                onValueChange = { username.value = it },
                label = { Text(stringResource(R.string.user_name)) },
                isError = credentialsWrong,
                singleLine = true,
                modifier = field,
            )
            // When editing, both secret fields carry the keep_saved_token hint; when adding there
            // is none.
            OutlinedTextField(
                value = password.value as String,
                onValueChange = { password.value = it },
                label = { Text(stringResource(R.string.password)) },
                isError = credentialsWrong,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                supportingText = existing?.let { { Text(stringResource(R.string.keep_saved_token)) } },
                modifier = field,
            )
        } else {
            OutlinedTextField(
                value = token.value as String,
                onValueChange = { token.value = it },
                label = { Text(stringResource(R.string.access_token)) },
                isError = credentialsWrong,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                supportingText = existing?.let { { Text(stringResource(R.string.keep_saved_token)) } },
                modifier = field,
            )
        }
        OutlinedTextField(
            value = name.value as String,
            onValueChange = { name.value = it },
            label = { Text(stringResource(R.string.server_display_name)) },
            singleLine = true,
            modifier = field,
        )
        // Gets the two HTTP toggles; the dialog at the end of the screen acts on httpDialog.
        ScreenRows(ScreenContentLambda(allowHttp, httpDialog))
        (message.value as String?)?.let { Text(it, field, color = MaterialTheme.colorScheme.error) }
        Row(field, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled while busy, so a sign-in and its admin check cannot overlap with another.
            Button(onClick = ::signIn, enabled = !isBusy) { Text(stringResource(R.string.sign_in)) }
            if (isBusy) CircularProgressIndicator()
        }
        // Results stay after the fields change: editing the address once signed in still saves the
        // server and token that were confirmed, not the edited text.
        val result = connection.value as LoginResult?
        val status = admin.value as SessionStatus?
        if (result != null && status != null) {
            ScreenRows(ScreenContentLambda(9.toByte()).apply { primary = status; secondary = result.server })
            Button(onClick = ::save, enabled = !isBusy, modifier = field) { Text(stringResource(R.string.save_server)) }
        }
    }

    // Confirming allows HTTP and closes the dialog; cancelling or dismissing only closes it,
    // leaving allowHttp as it was.
    if (httpDialog.value == true) {
        AlertDialog(
            onDismissRequest = { httpDialog.value = false },
            title = { Text(stringResource(R.string.http_confirm_title)) },
            text = { Text(stringResource(R.string.http_confirm_body)) },
            confirmButton = {
                TextButton(onClick = { allowHttp.value = true; httpDialog.value = false }) { Text(stringResource(R.string.http_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { httpDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
