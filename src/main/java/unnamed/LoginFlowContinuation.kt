/*
 * Runs a login attempt as a suspend function over observable UI state: it reads the server's login
 * flows, picks credentials from password, token or saved-token input, confirms them with whoAmI
 * and publishes a LoginResult into connectionState. Failures are routed to errorState and
 * sessionState instead. The finally block always clears busyFlag and logs out a password session
 * that never reached success.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.coroutines.CoroutineScope

class LoginFlowContinuation(
    private val server: Server,
    private val appContainer: AppContainer,
    private val context: Context,
    private val useSavedToken: Boolean,
    private val savedToken: ServerInfo?,
    private val settings: ServerUrl,
    private val loginMode: ObservableState,
    private val username: ObservableState,
    private val password: ObservableState,
    private val serverUrl: ObservableState,
    private val hostName: ObservableState,
    private val connectionState: ObservableState,
    private val errorState: ObservableState,
    private val sessionState: ObservableState,
    private val busyFlag: ObservableState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Session created by a password login; dropped again if the login does not complete.
        var session: ServerInfo? = null
        try {
            val flows = SynapseApi(server, appContainer.httpClient, ServerInfo()).loginFlows()
            // Branches are tried in order, so a filled-in password login wins over token input,
            // which wins over the saved token; the Boolean paired with each credential becomes the
            // result's verified flag.
            val (credentials, verified) = when {
                loginMode.value as LoginMode == LoginMode.PASSWORD &&
                    (username.value as String).isNotBlank() &&
                    (password.value as String).isNotEmpty() -> {
                    // Password input is rejected before any login request when the server's flows
                    // do not offer password login.
                    if (!flows.supportsPasswordLogin()) {
                        throw ServerException(null, null)
                    }
                    val authClient = SynapseApi(server, appContainer.httpClient, ServerInfo())
                    val resp = authClient.login(
                        (username.value as String).trim(),
                        password.value as String,
                        context.getString(R.string.device_name),
                    )
                    // The password field is cleared only after login returns a token.
                    password.value = ""
                    ServerInfo(resp.accessToken).also { session = it } to true
                }
                loginMode.value as LoginMode == LoginMode.TOKEN &&
                    (serverUrl.value as String).isNotBlank() ->
                    ServerInfo((serverUrl.value as String).trim()) to false
                // The saved-token branch reuses the server's existing verified flag instead of
                // claiming a fresh verification.
                useSavedToken ->
                    ServerInfo().apply { token = savedToken?.token ?: "" } to server.verified
                else -> throw NoCredentialsException(null, null)
            }

            val account = SynapseApi(server, appContainer.httpClient, credentials).whoami()
            // Once whoAmI succeeds the session is released from cleanup, so the finally block will
            // not log it out.
            session = null
            var name = (hostName.value as String).trim()
            if (name.isBlank()) {
                // Fall back to the server part of the user id, then to the host.
                name = account.userId.substringAfter(':', "")
                if (name.isBlank()) {
                    name = settings.host
                }
            }
            connectionState.value = LoginResult(
                server.copy(
                    name = name,
                    userId = account.userId,
                    deviceId = account.deviceId,
                    verified = verified,
                    displayName = account.displayName,
                ),
                credentials,
                account,
            )
        } catch (e: LoginException) {
            // Both specific catches must precede the generic one; they call handleLoginFailure
            // with the same callbacks and differ only in its Boolean argument.
            handleLoginFailure(
                settings,
                false,
                { errorState.value = it },
                { sessionState.value = describeError(context, it, settings.host) },
            )
        } catch (e: ServerCheckException) {
            handleLoginFailure(
                settings,
                true,
                { errorState.value = it },
                { sessionState.value = describeError(context, it, settings.host) },
            )
        } catch (e: Exception) {
            // Any other failure only updates sessionState with a message built from the exception
            // and host.
            sessionState.value = describeError(context, e, settings.host)
        } finally {
            // Logout errors are swallowed so cleanup cannot mask the original outcome.
            session?.let { runCatching { SynapseApi(server, appContainer.httpClient, it).logout() } }
            busyFlag.value = false
        }
    }
}
