/*
 * Runs one admin request chosen by resumeIndex against api with token, and returns either the
 * whole response or one list from it. runCatching turns any thrown exception into null, so callers
 * cannot tell a failed request from a null field.
 */
package unnamed

import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.api.SynapseApi
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

class AdminApiCall(
    private val api: SynapseApi,
    private val token: String,
    private val resumeIndex: Byte,
) {
    // Every branch yields null when the request fails.
    suspend fun invoke() = when (resumeIndex) {
        0.toByte() -> runCatching {
            AdminApi.getRoomBlockStatus(api, token)
        }.getOrNull()

        1.toByte() -> runCatching {
            AdminApi.getRoomMembers(api, token).members
        }.getOrNull()

        2.toByte() -> runCatching {
            // Keeps the content of each state entry whose "type" is a JsonPrimitive other than JsonNull; other
            // entries are dropped before the list reaches LinkedHashSet and ListCopy.toList.
            ListCopy.toList(LinkedHashSet(AdminApi.getRoomState(api, token).state.mapNotNull {
                // A null primitive has no content and is skipped.
                (it["type"] as? JsonPrimitive)?.let { type -> if (type is JsonNull) null else type.content }
            }))
        }.getOrNull()

        3.toByte() -> runCatching {
            AdminApi.getUserDevices(api, token).devices
        }.getOrNull()

        4.toByte() -> runCatching {
            AdminApi.getRateLimitOverride(api, token)
        }.getOrNull()

        5.toByte() -> runCatching {
            AdminApi.findUserMediaStat(api, token)
        }.getOrNull()

        6.toByte() -> runCatching {
            AdminApi.getJoinedRooms(api, token).joinedRooms
        }.getOrNull()

        else -> runCatching {
            // Any index outside 0 to 6, negative ones included, requests pushers.
            AdminApi.getUserPushers(api, token).pushers
        }.getOrNull()
    }
}
