/*
 * Runs one admin query chosen by mode and returns its result, or null when the call fails. The
 * count queries ask for a single item because only the reported total is read. Mode 3 instead
 * returns an empty list on failure.
 */
package unnamed

import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.api.SynapseApi

internal class AdminDataContinuation(
	private val api: SynapseApi,
	private val mode: Int
) {

	suspend fun invoke(): Any? = when(mode) {
		0 -> runCatching { AdminApi.getUserList(api, limit = 1, guests = false).total }.getOrNull()
		1 -> runCatching { AdminApi.getBackgroundUpdatesStatus(api) }.getOrNull()
		2 -> runCatching { AdminApi.getUserList(api, limit = 1, guests = true).total }.getOrNull()
		// Up to 100 destinations are fetched, and only the names of failing ones are kept.
		3 -> runCatching { AdminApi.getFederationDestinations(api, 100, true).destinations.filter { it.isFailing }.map { it.destination } }.getOrElse { emptyList() }
		4 -> runCatching { AdminApi.getEventReports(api, limit = 1).total }.getOrNull()
		else -> runCatching { AdminApi.getRoomList(api, null, 1, null, RoomSort.NAME, null, null).total_rooms }.getOrNull()
	}
}
