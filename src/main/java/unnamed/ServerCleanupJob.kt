/*
 * Removes a server from the app's local state.
 * ServerCleanupJob asks the repository's unregistrar to unregister the server,
 * then clears the server's session cache entry, string cache, preferences file, preferences cache
 * and notifications.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import com.raldevex.synapsectrl.data.server.Server
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ServerCleanupJob(
    private val repository: ServerRepository,
    private val server: Server,
    private val context: Context,
) {
    /**
     * Cleanup runs whatever unregister returns, so local data is gone even after a failed
     * unregister; only a FAILED result goes on to a further step on the main dispatcher.
     */
    suspend fun run() {
        val serverId = server.id
        val result = repository.unregistrar.unregister(serverId)
        cleanup(serverId, repository.session)
        if (result != UnregisterResult.FAILED) return
        withContext(Dispatchers.Main, DeferredStep(context, server, null, 4))
    }

    private suspend fun cleanup(serverId: String, sessionOwner: SynapseSession) {
        // The map is replaced by a filtered copy rather than changed in place, so the StateFlow
        // sees a new value; if the id was absent the copy is equal and collectors get no emission.
        sessionOwner.serverInfoCache.value = sessionOwner.serverInfoCache.value.toMutableMap().apply { remove(serverId) }.toMap()
        StringUtils.removeCachedServer(serverId)

        val appContext = repository.context
        // A failed file delete is swallowed so the cache and notification cleanup below still run.
        runCatching {
            ServerPrefs.file(appContext, serverId).delete()
        }
        ServerPrefs.cache.value = ServerPrefs.cache.value.toMutableMap().apply { remove(serverId) }.toMap()

        // Without a NotificationManager the function returns early, after all caches are already
        // cleared.
        val manager = appContext.getSystemService(NotificationManager::class.java) ?: return
        runCatching {
            // Only tags starting with the id plus a colon match: for id "a1", tag "a1:7" is
            // cancelled but "a10:7" is not; a null tag becomes empty and is skipped.
            manager.activeNotifications
                .filter { it.tag.orEmpty().startsWith("$serverId:") }
                .forEach { manager.cancel(it.tag, it.id) }
        }
    }
}
