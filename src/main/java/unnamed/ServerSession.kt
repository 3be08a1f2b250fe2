/*
 * The signed-in session of the active server and the pieces ServerSessionManager builds it from:
 * the stored credentials (ServerInfo), the callbacks its SynapseApi reads them through, and the
 * cached session.
 */
package unnamed

import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.Server

class ServerSession {
    lateinit var server: Server
    lateinit var api: SynapseApi
}

/** A server's stored access token; empty when it has none. */
class ServerInfo(var token: String = "") : AuthSession {
    override val accessToken: String get() = token
}

data class CachedSession(val server: Server, val credentials: Int, val session: ServerSession)

enum class LogoutResult { NOTHING, FAILED, LOGGED_OUT }

/** The credentials of [server]'s session, read afresh for every call. */
class ServerEventCallback(private val manager: ServerSessionManager, private val server: Server) : () -> AuthSession {
    override fun invoke(): AuthSession = manager.serverInfoFor(server.id)
}

/** Whether [server] is in read-only mode, as the saved server list has it now. */
class ServerStatusCallback(private val manager: ServerSessionManager, private val server: Server) : () -> Boolean {
    override fun invoke() = manager.serversFlow.value.firstOrNull { it.id == server.id }?.readOnly ?: server.readOnly
}

/** Runs before each authenticated call of a session; nothing has to wait there yet. */
class ApiCallback(private val manager: ServerSessionManager) : suspend () -> Unit {
    override suspend fun invoke() {}
}

/** The credentials of the server being logged out. */
class AuthRequired(private val manager: ServerSessionManager, private val host: String) : () -> AuthSession {
    override fun invoke(): AuthSession = manager.serverInfoFor(host)
}

/** Logging out is never refused as a write. */
object LogoutFinished : () -> Boolean {
    override fun invoke() = false
}
