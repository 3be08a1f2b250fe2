/*
 * NotifyWorker's checker: compares one server with what its last check saw (CheckState, kept per
 * server in the "notify_state" preferences) and returns the alerts to post and the tags whose
 * alerts are resolved. Failing health checks are critical; the event kinds the user turned on
 * (MediaKind) give new event reports, failing federation and media over its size limit as warnings
 * and new registrations as information.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.EventReport
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.health.LargeResultStore
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.Serializable

typealias AlertSeverity = Severity

@Serializable
data class CheckState(
    val lastReportId: Long = -1,
    val users: Long = -1,
    val failingChecks: Set<String> = emptySet(),
    val failingDestinations: Set<String> = emptySet(),
    val mediaOver: Boolean = false,
)

class Alert(val tag: String, val severity: AlertSeverity, val title: String, val message: String)

class CheckOutcome(val alerts: List<Alert>, val resolvedTags: List<String>, val state: CheckState)

class ServerChecker(private val context: Context, private val health: LargeResultStore) {
    suspend fun check(server: Server, api: SynapseApi, config: ConfigState, state: CheckState, multipleServers: Boolean): CheckOutcome {
        val alerts = mutableListOf<Alert>()
        val resolved = mutableListOf<String>()
        val name = server.name.ifEmpty { server.host }
        fun title(res: Int) = context.getString(res).let { if (multipleServers) "$name: $it" else it }
        fun tag(kind: String) = "${server.id}:$kind"

        val checks = coroutineScope { runServerChecks(server.version.orEmpty(), server.host, health, false) }
        val failing = checks.filter { it.status == CheckStatus.FAIL }
        val failingChecks = failing.map { it.section.name }.toSet()
        if (failingChecks.isEmpty()) resolved += tag("health")
        else if (failingChecks != state.failingChecks) alerts += Alert(tag("health"), AlertSeverity.CRITICAL, title(R.string.alert_checks_failing),
            failing.joinToString("\n") { context.getString(it.section.title) + ": " + it.detail })

        var next = state.copy(failingChecks = failingChecks)
        val kinds = config.enabledKinds
        // A failed read (the server down, say) ends the kinds' part: the health alert and what was
        // read before it still go out, and the kinds not read keep their state.
        try {
            if (MediaKind.REPORTS in kinds) {
                @Suppress("UNCHECKED_CAST")
                val reports = AdminApi.getEventReports(api, null, 100).reports as List<EventReport>
                val fresh = reports.filter { it.id > state.lastReportId }
                if (fresh.isNotEmpty()) alerts += Alert(tag("reports"), AlertSeverity.WARNING, title(R.string.alert_new_reports),
                    context.resources.getQuantityString(R.plurals.alert_new_reports_text, fresh.size, fresh.size))
                next = next.copy(lastReportId = maxOf(state.lastReportId, reports.maxOfOrNull { it.id } ?: -1))
            }
            if (MediaKind.REGISTRATIONS in kinds) {
                val users = AdminApi.getUserList(api, limit = 1).total
                if (state.users in 0 until users) alerts += Alert(tag("users"), AlertSeverity.INFO, title(R.string.alert_new_users),
                    context.resources.getQuantityString(R.plurals.alert_new_users_text, (users - state.users).toInt(), (users - state.users).toInt()))
                next = next.copy(users = users)
            }
            if (MediaKind.FEDERATION in kinds) {
                val destinations = AdminApi.getFederationDestinations(api, 100, true).destinations.filter { it.isFailing() }.map { it.destination }.toSet()
                if (destinations.isEmpty()) resolved += tag("federation")
                else if (!state.failingDestinations.containsAll(destinations)) alerts += Alert(tag("federation"), AlertSeverity.WARNING,
                    title(R.string.alert_federation_failing), destinations.joinToString(", "))
                next = next.copy(failingDestinations = destinations)
            }
            if (MediaKind.MEDIA in kinds) {
                val bytes = AdminApi.getUserMediaStats(api, "0", 500).users.sumOf { it.mediaLength }
                val over = bytes > config.mediaThresholdGb * 1_000_000_000L
                if (!over) resolved += tag("media")
                else if (!state.mediaOver) alerts += Alert(tag("media"), AlertSeverity.WARNING, title(R.string.alert_media_over),
                    context.getString(R.string.alert_media_over_text, config.mediaThresholdGb))
                next = next.copy(mediaOver = over)
            }
        } catch (e: ApiException) {
        }
        return CheckOutcome(alerts, resolved, next)
    }
}
