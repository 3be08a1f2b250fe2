/*
 * What ServerCleanupJob reaches under its own names: the repository (the app's ServerRepository),
 * unregister (ServerSessionManager.logoutServer) and its result, the session's cached credentials
 * as a map value (SynapseSession), the per-server preferences file and its cache (ServerPrefs),
 * and DeferredStep, its step on the main thread after a failed remote logout (kind 4: a toast).
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.server.Server
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

typealias ServerRepository = com.raldevex.synapsectrl.data.server.ServerRepository

typealias UnregisterResult = LogoutResult

/** Logs [serverId] out and removes it from the saved servers. */
suspend fun ServerSessionManager.unregister(serverId: String): LogoutResult = logoutServer(serverId)

/** The credentials [manager] has cached per server, read and written as one map value. */
class SynapseSession(private val manager: ServerSessionManager) {
    val serverInfoCache = CacheValue()

    inner class CacheValue {
        /** Writing keeps only the entries the new map still has. */
        var value: Map<String, ServerInfo>
            get() = HashMap(manager.serverInfoCache)
            set(kept) {
                manager.serverInfoCache.keys.retainAll(kept.keys)
            }
    }
}

/** Each server's own preferences file ("server_<id>"), opened once per process and kept in cache. */
object ServerPrefs {
    val cache = MutableStateFlow<Map<String, SharedPreferences>>(emptyMap())

    fun name(serverId: String) = "server_$serverId"

    fun file(context: Context, serverId: String) = File(context.dataDir, "shared_prefs/${name(serverId)}.xml")

    fun prefs(context: Context, serverId: String): SharedPreferences = cache.value[serverId]
        ?: context.getSharedPreferences(name(serverId), Context.MODE_PRIVATE).also { cache.value = cache.value + (serverId to it) }
}

/** Kind 4: tells that [server] could not be signed out on the server itself, only here. */
class DeferredStep(
    private val context: Context,
    private val server: Server,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> Toast.makeText(context, context.getString(R.string.remote_logout_failed, server.host), Toast.LENGTH_LONG).show()
            else -> error("DeferredStep kind $kind")
        }
    }
}
