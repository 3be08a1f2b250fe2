/*
 * The overview's load (launched by ServerSyncLauncher): with the active session's API it asks for
 * the per-figure totals (AdminDataContinuation: users, background updates, guests, failing
 * federation destinations, event reports, rooms), the users' media statistics and the server
 * version, all at once, then puts each figure into its state and the overview summary
 * (ClickableState) into overview. loading is set while it runs; a failed version call (the one
 * query that fails the load) goes into error, and the figures of the last load stay. settingsStore
 * and options are not read yet.
 */
package unnamed

import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.BackgroundUpdates
import com.raldevex.synapsectrl.data.admin.MediaStats
import com.raldevex.synapsectrl.data.server.Server
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RequestOverviewTask(
    private val loading: ObservableState,
    private val settingsStore: Owner?,
    private val container: AppConfig,
    private val server: Server,
    private val overview: ObservableState,
    private val users: ObservableState,
    private val rooms: ObservableState,
    private val media: ObservableState,
    private val federation: ObservableState,
    private val version: ObservableState,
    private val error: ObservableState,
    private val options: Any?,
    private val scope: CoroutineScope,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val session = container.sessionManager.sessionFlow.value ?: return
        if (session.server.id != server.id) return
        val api = session.api
        loading.value = true
        error.value = null
        try {
            coroutineScope {
                val userTotal = async { AdminDataContinuation(api, 0).invoke() as Number? }
                val updates = async { AdminDataContinuation(api, 1).invoke() as BackgroundUpdates? }
                val guestTotal = async { AdminDataContinuation(api, 2).invoke() as Number? }
                val failing = async { AdminDataContinuation(api, 3).invoke() as List<*> }
                val reportTotal = async { AdminDataContinuation(api, 4).invoke() as Number? }
                val roomTotal = async { AdminDataContinuation(api, 5).invoke() as Number? }
                val mediaStats = async { runCatching { AdminApi.getUserMediaStats(api, "0", 100) }.getOrNull() }
                val serverVersion = api.serverVersion()
                val stats: MediaStats? = mediaStats.await()
                val summary = ClickableState().apply {
                    serverName = server.name.ifEmpty { server.host }
                    this.version = serverVersion
                    this.users = userTotal.await()
                    // Mode 2 counts every account, guests included; the guests are the difference.
                    val all = guestTotal.await()
                    guests = if (all != null && users != null) all.toLong() - users!!.toLong() else null
                    this.rooms = roomTotal.await()
                    if (stats != null) {
                        mediaBytes = stats.users.sumOf { it.mediaLength }
                        mediaFiles = stats.users.sumOf { it.mediaCount }
                        mediaPartial = stats.nextToken != null
                    }
                    reports = reportTotal.await()
                    warningCount = reports
                    warningItems = failing.await()
                    backgroundUpdates = updates.await()
                }
                users.value = summary.users
                rooms.value = summary.rooms
                media.value = stats
                federation.value = summary.warningItems
                version.value = serverVersion
                overview.value = summary
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e
        } finally {
            loading.value = false
        }
    }
}
