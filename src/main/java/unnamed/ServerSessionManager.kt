/*
 * Keeps the server list and a single active session. serverInfoFor caches per-host info, and
 * sessionFor reuses one ServerSession while the server and credentials stay the same.
 * refreshSession starts a sync for the current sessionFlow value, and the callbacks report back
 * through onSessionEvent and postSessionStatus into eventState. Those callbacks only take effect
 * when they come from that session's server. sessionFlow is lateinit, so it must be assigned
 * before refreshSession or either callback runs.
 */
package unnamed

import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.Server
import com.raldevex.synapsectrl.data.server.ServerRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ServerSessionManager {
    lateinit var serverStore: ServerRepository
    lateinit var httpClient: HttpClient
    lateinit var scope: CoroutineScope
    lateinit var lockState: ObservableValue<Boolean>
    lateinit var serversFlow: BackStackFlows<List<Server>>
    lateinit var activeServerState: ObservableValue<Int>
    lateinit var serverInfoCache: ConcurrentHashMap<String, ServerInfo>
    /**
     * Holds only one entry. For example, sessionFor(a, 1) followed by sessionFor(a, 2) builds a
     * new session and replaces the first one here.
     */
    @Volatile private var cachedSession: CachedSession? = null
    lateinit var sessionFlow: StateFlow<ServerSession?>
    lateinit var eventState: ObservableValue<SessionState>
    lateinit var loginFlow: StateFlow<SessionState>

    private var sessionJob: Job? = null

    /** Whether a server session is active. */
    fun isActive() = sessionFlow.value != null

    fun serverInfoFor(originalHost: String): ServerInfo {
        var info = serverInfoCache[originalHost]
        if (info == null) {
            // When the flag is on or the name is empty, every call asks serverStore again.
            info = serverStore.serverInfo(originalHost)
            // Only non-empty results are kept, and only while the flag is off
            if (info.token.isNotEmpty() && !lockState.value) {
                serverInfoCache[originalHost] = info
            }
        }
        return info
    }

    fun sessionFor(server: Server, credentials: Int): ServerSession {
        val cached = cachedSession
        if (cached != null && cached.server == server && cached.credentials == credentials) {
            return cached.session
        }
        val session = ServerSession()
        session.server = server
        session.api = SynapseApi(
            server,
            httpClient,
            ServerEventCallback(this, server),
            ServerStatusCallback(this, server),
            ApiCallback(this)
        )
        cachedSession = CachedSession(server, credentials, session)
        return session
    }

    fun refreshSession() {
        // Cancels any earlier sync before launching a new one, so at most one job started here
        // stays active.
        sessionJob?.cancel(null)
        val current = sessionFlow.value
        if (current == null) {
            // With no session, the state returns to its defaults, which clears loading and any old
            // event.
            eventState.value = SessionState()
            return
        }
        // Sets loading and clears the last event before the launched job reports back.
        eventState.value = eventState.value.copy(loading = true, event = null)
        sessionJob = scope.launch(block = SessionSyncJob(current, this))
    }

    suspend fun logoutServer(host: String): LogoutResult {
        val server = serverStore.serverFlow.value.firstOrNull { it.id == host } ?: return LogoutResult.NOTHING
        // An offline host gives FAILED without any call to the server. A ServerException still
        // counts as logged out, while any other exception gives FAILED.
        val result = if (serverStore.isOffline(host)) LogoutResult.FAILED else try {
            SynapseApi(server, httpClient, AuthRequired(this, host), LogoutFinished).logout()
            LogoutResult.LOGGED_OUT
        } catch (e: ServerException) {
            LogoutResult.LOGGED_OUT
        } catch (e: Exception) {
            LogoutResult.FAILED
        }
        // The server is removed locally whatever the remote logout returned
        serverInfoCache.remove(host)
        // Locks on serverStore so that the read, filter and write of the list happen as one step
        // for code that locks the same object.
        synchronized(serverStore) {
            val updated = serverStore.serverState.value.filter { it.id != host }
            serverStore.prefs.edit()
                .putString("servers", serverStore.json.encodeToString(serverStore.serializer, updated))
                .remove(ServerRepository.raw(host))
                .apply()
            serverStore.serverState.value = updated
            if (serverStore.activeIdFlow.value == host) {
                // If the removed host was active, the first remaining server becomes active, or
                // none if the list is now empty.
                serverStore.switchTo(updated.firstOrNull()?.id)
            }
        }
        return result
    }

    fun onSessionEvent(origin: String, event: SessionEvent) {
        val current = sessionFlow.value
        // Events from any other server are dropped, and so are all events when there is no
        // session.
        if (current?.server?.id != origin) return
        if (event is AuthEvent || event is ServerException || event is ConnectEvent || event is DisconnectEvent ||
            event is TimeoutEvent || event is ErrorEvent || event is RetryEvent || event is ReconnectEvent || event is SyncEvent
        ) {
            // Only the listed event types are stored, and each one stops loading.
            eventState.value = eventState.value.copy(loading = false, event = event)
        }
    }

    fun postSessionStatus(origin: String, status: SessionStatus) {
        val current = sessionFlow.value
        if (current?.server?.id != origin) return
        // Replaces the whole state, so loading and event go back to their defaults.
        eventState.value = SessionState(status = status)
    }
}
