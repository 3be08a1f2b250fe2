/*
 * Wraps the server's admin HTTP endpoints as suspend functions on one stateless object. Each
 * method builds path segments, query parameters or a JSON payload and passes them with an
 * ApiVersion to the given SynapseApi. For reads, it feeds the returned JsonElement through parseAs
 * into a serializable model. Optional query values start as nullable maps and go through toParams,
 * and payloads leave out blank optional strings. Long-running operations come as start and status
 * pairs: deleteRoom with getDeleteStatus, purgeRoomHistory with getPurgeStatus, and startRedaction
 * with getRedactStatus.
 */
package com.raldevex.synapsectrl.data.admin

import com.raldevex.synapsectrl.data.api.SynapseApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import unnamed.ApiException
import unnamed.ApiVersion
import unnamed.ApiVersions
import unnamed.RoomSort
import unnamed.UserOrder
import unnamed.json

object AdminApi {

    /**
     * Used here only by getUserList. The other methods pick API_V1 or API_V2 per endpoint, and
     * kickUserFromRoom takes ApiVersions.KICK instead.
     */
    val API_V3 = ApiVersion(3)

    val API_V1 = ApiVersion(1)

    val API_V2 = ApiVersion(2)

    /**
     * A blank name becomes null, and toParams drops it along with a null from, deactivated, admins
     * or guests. Booleans go as "true" or "false" strings. The ascending flag maps true to dir "f"
     * and false to "b", so the defaults send UserOrder.NAME.value with dir "f".
     */
    @JvmStatic suspend fun getUserList(api: SynapseApi, from: String? = null, limit: Int, name: String? = null, deactivated: Boolean? = null, admins: Boolean? = null, guests: Boolean? = null, order: UserOrder = UserOrder.NAME, ascending: Boolean = true): UserList = parseAs(UserList.serializer(), api.get(API_V3, "users", params = mapOf(
        "from" to from,
        "limit" to limit.toString(),
        "name" to name?.takeIf { it.isNotBlank() },
        "deactivated" to deactivated?.toString(),
        "admins" to admins?.toString(),
        "guests" to guests?.toString(),
        "order_by" to order.value,
        "dir" to if (ascending) "f" else "b"
    ).toParams()))

    /**
     * Shares its path with createUser and the setUser methods below: this one reads with get, and
     * they put to the same segments with different payloads.
     */
    @JvmStatic suspend fun getAdminUser(api: SynapseApi, userId: String): AdminUser = parseAs(AdminUser.serializer(), api.get(API_V2, "users", userId, params = emptyMap()))

    @JvmStatic suspend fun setUserAdmin(api: SynapseApi, userId: String, admin: Boolean) {
        api.put(API_V1, "users", userId, "admin", payload = JsonObject(mapOf("admin" to JsonPrimitive(admin))))
    }

    /**
     * Each put to this path carries only its own key, so setting locked sends nothing about the
     * display name or threepids.
     */
    @JvmStatic suspend fun setUserLocked(api: SynapseApi, userId: String, locked: Boolean) {
        api.put(API_V2, "users", userId, payload = JsonObject(mapOf("locked" to JsonPrimitive(locked))))
    }

    @JvmStatic suspend fun setUserDisplayName(api: SynapseApi, userId: String, displayName: String) {
        api.put(API_V2, "users", userId, payload = JsonObject(mapOf("displayname" to JsonPrimitive(displayName))))
    }

    /**
     * Each entry becomes an object of medium and address, and the whole list goes in one array. An
     * empty list sends an empty array.
     */
    @JvmStatic suspend fun setUserThreepids(api: SynapseApi, userId: String, threepids: ArrayList<Threepid>) {
        api.put(API_V2, "users", userId, payload = JsonObject(mapOf("threepids" to JsonArray(threepids.map {
            JsonObject(mapOf("medium" to JsonPrimitive(it.medium), "address" to JsonPrimitive(it.address)))
        }))))
    }

    /**
     * Both fields are always sent, and logoutDevices is a JSON boolean, not a string.
     */
    @JvmStatic suspend fun resetUserPassword(api: SynapseApi, userId: String, newPassword: String, logoutDevices: Boolean) {
        api.post(API_V1, "reset_password", userId, payload = JsonObject(mapOf("new_password" to JsonPrimitive(newPassword), "logout_devices" to JsonPrimitive(logoutDevices))))
    }

    @JvmStatic suspend fun createUser(api: SynapseApi, userId: String, password: String, displayName: String?, admin: Boolean): AdminUser {
        val payload = mutableMapOf<String, JsonElement>("password" to JsonPrimitive(password))
        // A null or blank display name is left out rather than sent empty, while admin is always
        // sent.
        if (!displayName.isNullOrBlank()) payload["displayname"] = JsonPrimitive(displayName)
        payload["admin"] = JsonPrimitive(admin)
        // The reply to the put is decoded as AdminUser, so the caller gets the record without a
        // separate getAdminUser call.
        return parseAs(AdminUser.serializer(), api.put(API_V2, "users", userId, payload = JsonObject(payload)))
    }

    /**
     * Removes one device with delete, whereas deleteUserDevices removes several in one post.
     */
    @JvmStatic suspend fun deleteUserDevice(api: SynapseApi, userId: String, deviceId: String) {
        api.delete(API_V2, "users", userId, "devices", deviceId)
    }

    @JvmStatic
    suspend fun getUserReports(api: SynapseApi, limit: Int): UserReports {
        // from is fixed to null, which toParams drops, so only the first page of at most limit
        // reports is requested.
        val response = api.get(API_V1, "user_reports", params = mapOf("from" to null, "limit" to limit.toString(), "dir" to "b").toParams())
        return parseAs(UserReports.serializer(), response)
    }

    @JvmStatic
    suspend fun getEventReports(api: SynapseApi, from: String? = null, limit: Int): EventReports {
        // room_id and event_sender_user_id are always null and never reach the query. Only from,
        // limit and dir survive toParams.
        val params = mapOf(
            "from" to from,
            "limit" to limit.toString(),
            "dir" to "b",
            "room_id" to null,
            "event_sender_user_id" to null
        ).toParams()
        return parseAs(EventReports.serializer(), api.get(API_V1, "event_reports", params = params))
    }

    @JvmStatic suspend fun getEventReport(api: SynapseApi, reportId: Long): EventReport = parseAs(EventReport.serializer(), api.get(API_V1, "event_reports", reportId.toString(), params = emptyMap()))

    @JvmStatic suspend fun deleteEventReport(api: SynapseApi, reportId: Long) {
        api.delete(API_V1, "event_reports", reportId.toString())
    }

    @JvmStatic suspend fun deleteUserReport(api: SynapseApi, reportId: Long) {
        api.delete(API_V1, "user_reports", reportId.toString())
    }

    @JvmStatic suspend fun getBackgroundUpdatesStatus(api: SynapseApi): BackgroundUpdates = parseAs(BackgroundUpdates.serializer(), api.get(API_V1, "background_updates", "status", params = emptyMap()))

    /**
     * A blank searchTerm is dropped like a null one. dir is fixed at "f", and public_rooms and
     * empty_rooms are sent only when non-null.
     */
    @JvmStatic suspend fun getRoomList(api: SynapseApi, from: String?, limit: Int, searchTerm: String?, order: RoomSort, publicRooms: Boolean?, emptyRooms: Boolean?): RoomList = parseAs(RoomList.serializer(), api.get(API_V1, "rooms", params = mapOf(
        "from" to from,
        "limit" to limit.toString(),
        "search_term" to searchTerm?.takeIf { it.isNotBlank() },
        "order_by" to order.value,
        "dir" to "f",
        "public_rooms" to publicRooms?.toString(),
        "empty_rooms" to emptyRooms?.toString()
    ).toParams()))

    @JvmStatic suspend fun getAdminRoom(api: SynapseApi, roomId: String): AdminRoom = parseAs(AdminRoom.serializer(), api.get(API_V1, "rooms", roomId, params = emptyMap()))

    @JvmStatic suspend fun getRoomMembers(api: SynapseApi, roomId: String): RoomMembers = parseAs(RoomMembers.serializer(), api.get(API_V1, "rooms", roomId, "members", params = emptyMap()))

    @JvmStatic suspend fun lookupUserByThreepid(api: SynapseApi, medium: String, address: String): String? {
        // A failed lookup, or an owner without a user id, counts as no user.
        return try {
            val owner = parseAs(ThreepidOwner.serializer(), api.get(API_V1, "threepid", medium, "users", address, params = emptyMap()))
            owner.userId.takeIf { it.isNotBlank() }
        } catch (e: ApiException) {
            null
        }
    }

    @JvmStatic suspend fun getRoomState(api: SynapseApi, roomId: String): RoomState = parseAs(RoomState.serializer(), api.get(API_V1, "rooms", roomId, "state", params = emptyMap()))

    /**
     * A null from is left out of the query, and dir is always "b".
     */
    @JvmStatic suspend fun getRoomMessages(api: SynapseApi, roomId: String, from: String?, limit: Int): RoomMessages = parseAs(RoomMessages.serializer(), api.get(API_V1, "rooms", roomId, "messages", params = mapOf("from" to from, "limit" to limit.toString(), "dir" to "b").toParams()))

    /**
     * Decodes the put's reply as BlockStatus, the same type getRoomBlockStatus reads from the same
     * path.
     */
    @JvmStatic suspend fun setRoomBlocked(api: SynapseApi, roomId: String, block: Boolean): BlockStatus = parseAs(BlockStatus.serializer(), api.put(API_V1, "rooms", roomId, "block", payload = JsonObject(mapOf("block" to JsonPrimitive(block)))))

    @JvmStatic suspend fun getRoomBlockStatus(api: SynapseApi, roomId: String): BlockStatus = parseAs(BlockStatus.serializer(), api.get(API_V1, "rooms", roomId, "block", params = emptyMap()))

    @JvmStatic
    suspend fun deleteRoom(api: SynapseApi, roomId: String, block: Boolean, purge: Boolean, newRoomUserId: String?, roomName: String?, message: String?): DeleteStarted {
        // block and purge are always present, whatever the optional arguments are.
        val payload = mutableMapOf<String, JsonElement>(
            "block" to JsonPrimitive(block),
            "purge" to JsonPrimitive(purge),
        )
        // room_name and message are only sent together with new_room_user_id.
        newRoomUserId?.takeIf { it.isNotBlank() }?.let {
            // Example: newRoomUserId "@u1:hs", roomName "" and message "hi" send new_room_user_id
            // and message but no room_name. A blank newRoomUserId drops all three.
            payload["new_room_user_id"] = JsonPrimitive(it)
            roomName?.takeIf { name -> name.isNotBlank() }?.let { name -> payload["room_name"] = JsonPrimitive(name) }
            message?.takeIf { text -> text.isNotBlank() }?.let { text -> payload["message"] = JsonPrimitive(text) }
        }
        // Unlike most deletes here, this one carries a JSON body and decodes its reply into
        // DeleteStarted. Progress is read later with getDeleteStatus, which takes its delete id.
        return parseAs(DeleteStarted.serializer(), api.delete(API_V2, "rooms", roomId, payload = JsonObject(payload)))
    }

    @JvmStatic suspend fun getDeleteStatus(api: SynapseApi, deleteId: String): DeleteStatus = parseAs(DeleteStatus.serializer(), api.get(API_V2, "rooms", "delete_status", deleteId, params = emptyMap()))

    @JvmStatic suspend fun getJoinedRooms(api: SynapseApi, userId: String): JoinedRooms = parseAs(JoinedRooms.serializer(), api.get(API_V1, "users", userId, "joined_rooms", params = emptyMap()))

    @JvmStatic suspend fun purgeRoomHistory(api: SynapseApi, roomId: String, purgeUpToTs: Long, deleteLocalEvents: Boolean): PurgeStarted {
        // purgeUpToTs goes unchanged as a JSON number. Progress is read afterwards with
        // getPurgeStatus, which takes a purge id rather than a room id.
        val payload = mapOf<String, JsonElement>(
            "delete_local_events" to JsonPrimitive(deleteLocalEvents),
            "purge_up_to_ts" to JsonPrimitive(purgeUpToTs),
        )
        return parseAs(PurgeStarted.serializer(), api.post(API_V1, "purge_history", roomId, payload = JsonObject(payload)))
    }

    @JvmStatic suspend fun getPurgeStatus(api: SynapseApi, purgeId: String): PurgeStatus = parseAs(PurgeStatus.serializer(), api.get(API_V1, "purge_history_status", purgeId, params = emptyMap()))

    /**
     * beforeTs travels in the query string, and the post passes no payload.
     */
    @JvmStatic suspend fun purgeRemoteMediaCache(api: SynapseApi, beforeTs: Long): PurgedRemote = parseAs(PurgedRemote.serializer(), api.post(API_V1, "purge_media_cache", params = mapOf("before_ts" to beforeTs.toString())))

    @JvmStatic suspend fun deleteRegistrationToken(api: SynapseApi, token: String) {
        api.delete(API_V1, "registration_tokens", token)
    }

    /**
     * The content is always the m.text message type with body as given, and user_id sits at the
     * top level beside content.
     */
    @JvmStatic suspend fun sendServerNotice(api: SynapseApi, userId: String, body: String): SentNotice = parseAs(SentNotice.serializer(), api.post(API_V1, "send_server_notice", payload = JsonObject(mapOf("user_id" to JsonPrimitive(userId), "content" to JsonObject(mapOf("msgtype" to JsonPrimitive("m.text"), "body" to JsonPrimitive(body)))))))

    @JvmStatic suspend fun makeRoomAdmin(api: SynapseApi, roomId: String, userId: String) {
        api.post(API_V1, "rooms", roomId, "make_room_admin", payload = JsonObject(mapOf("user_id" to JsonPrimitive(userId))))
    }

    @JvmStatic suspend fun kickUserFromRoom(api: SynapseApi, roomId: String, userId: String, reason: String?) {
        val payload = mutableMapOf<String, JsonElement>("user_id" to JsonPrimitive(userId))
        // A null or blank reason is omitted, while user_id is always sent.
        if (!reason.isNullOrBlank()) payload["reason"] = JsonPrimitive(reason)
        api.post(ApiVersions.KICK, "rooms", roomId, "kick", payload = JsonObject(payload))
    }

    @JvmStatic suspend fun suspendUser(api: SynapseApi, userId: String, suspend: Boolean) {
        api.put(API_V1, "suspend", userId, payload = JsonObject(mapOf("suspend" to JsonPrimitive(suspend))))
    }

    @JvmStatic suspend fun deactivateUser(api: SynapseApi, userId: String, erase: Boolean) {
        api.post(API_V1, "deactivate", userId, payload = JsonObject(mapOf("erase" to JsonPrimitive(erase))))
    }

    @JvmStatic suspend fun setUserRateLimit(api: SynapseApi, userId: String, messagesPerSecond: Long, burstCount: Long) {
        // Both limits go as JSON numbers. getRateLimitOverride reads this override from the same
        // path, and clearRateLimitOverride deletes it there.
        api.post(API_V1, "users", userId, "override_ratelimit", payload = JsonObject(mapOf(
            "messages_per_second" to JsonPrimitive(messagesPerSecond),
            "burst_count" to JsonPrimitive(burstCount),
        )))
    }

    @JvmStatic suspend fun getRateLimitOverride(api: SynapseApi, userId: String): RateLimit = parseAs(RateLimit.serializer(), api.get(API_V1, "users", userId, "override_ratelimit", params = emptyMap()))

    @JvmStatic suspend fun clearRateLimitOverride(api: SynapseApi, userId: String) {
        api.delete(API_V1, "users", userId, "override_ratelimit")
    }

    @JvmStatic
    suspend fun getWhois(api: SynapseApi, userId: String): Whois = parseAs(Whois.serializer(), api.get(API_V1, "whois", userId, params = emptyMap()))

    @JvmStatic suspend fun getUserDevices(api: SynapseApi, userId: String): DeviceList = parseAs(DeviceList.serializer(), api.get(API_V2, "users", userId, "devices", params = emptyMap()))

    @JvmStatic suspend fun deleteUserDevices(api: SynapseApi, userId: String, devices: ArrayList<String>) {
        // An empty list returns before any request is made.
        if (devices.isEmpty()) return
        api.post(API_V2, "users", userId, "delete_devices", payload = JsonObject(mapOf("devices" to JsonArray(devices.map { JsonPrimitive(it) }))))
    }

    /**
     * failuresFirst true sends order_by failure_ts with dir "b", and false sends destination with
     * dir "f". from is always null and dropped, so only the first page is read.
     */
    @JvmStatic suspend fun getFederationDestinations(api: SynapseApi, limit: Int, failuresFirst: Boolean): Destinations = parseAs(Destinations.serializer(), api.get(API_V1, "federation", "destinations", params = mapOf(
        "from" to null,
        "limit" to limit.toString(),
        "order_by" to if (failuresFirst) "failure_ts" else "destination",
        "dir" to if (failuresFirst) "b" else "f"
    ).toParams()))

    @JvmStatic
    suspend fun resetFederationConnection(api: SynapseApi, destination: String) {
        api.post(API_V1, "federation", "destinations", destination, "reset_connection")
    }

    @JvmStatic suspend fun getUserPushers(api: SynapseApi, userId: String): Pushers = parseAs(Pushers.serializer(), api.get(API_V1, "users", userId, "pushers", params = emptyMap()))

    @JvmStatic suspend fun setUserShadowBanned(api: SynapseApi, userId: String, shadowBan: Boolean) {
        // Setting and lifting the shadow ban share one path: true issues a post and false issues a
        // delete.
        if (shadowBan) api.post(API_V1, "users", userId, "shadow_ban")
        else api.delete(API_V1, "users", userId, "shadow_ban")
    }

    /**
     * Unwraps the tokens list from the RegistrationTokens wrapper, so callers get the list
     * directly.
     */
    @JvmStatic suspend fun getRegistrationTokens(api: SynapseApi): List<RegistrationToken> = parseAs(RegistrationTokens.serializer(), api.get(API_V1, "registration_tokens", params = emptyMap())).tokens

    /**
     * JsonPrimitive of a null Int or Long is JsonNull. So a null usesAllowed or expiryTime sends
     * an explicit JSON null and keeps the key, rather than leaving it out.
     */
    @JvmStatic suspend fun updateRegistrationToken(api: SynapseApi, token: String, usesAllowed: Int?, expiryTime: Long?): RegistrationToken = parseAs(RegistrationToken.serializer(), api.put(API_V1, "registration_tokens", token, payload = JsonObject(mapOf(
        "uses_allowed" to JsonPrimitive(usesAllowed),
        "expiry_time" to JsonPrimitive(expiryTime),
    ))))

    @JvmStatic suspend fun createRegistrationToken(api: SynapseApi, token: String?, usesAllowed: Int?, expiryTime: Long?): RegistrationToken {
        val payload = mutableMapOf<String, JsonElement>()
        // Exactly one of length and token is set: a null or blank token sends length 16, and
        // otherwise the token itself is sent.
        if (token.isNullOrBlank()) payload["length"] = JsonPrimitive(16) else payload["token"] = JsonPrimitive(token)
        // As in updateRegistrationToken, null values become JSON null and the keys stay present.
        payload["uses_allowed"] = JsonPrimitive(usesAllowed)
        payload["expiry_time"] = JsonPrimitive(expiryTime)
        return parseAs(RegistrationToken.serializer(), api.post(API_V1, "registration_tokens", "new", payload = JsonObject(payload)))
    }

    @JvmStatic suspend fun setMediaQuarantined(api: SynapseApi, roomId: String, mediaId: String, quarantine: Boolean) {
        // The flag only chooses the path segment. roomId and mediaId follow it, and no body is
        // sent.
        api.post(API_V1, "media", if (quarantine) "quarantine" else "unquarantine", roomId, mediaId)
    }

    /**
     * A null from is left out (toParams); the users come ordered by media_length with dir "b".
     */
    @JvmStatic suspend fun getUserMediaStats(api: SynapseApi, from: String?, limit: Int): MediaStats = parseAs(MediaStats.serializer(), api.get(API_V1, "statistics", "users", "media", params = mapOf(
        "from" to from,
        "limit" to limit.toString(),
        "order_by" to "media_length",
        "dir" to "b"
    ).toParams()))

    /**
     * byMediaLength picks media_length, otherwise created_ts, and dir stays "b" in both cases.
     */
    @JvmStatic suspend fun getMediaList(api: SynapseApi, userId: String, from: String?, limit: Int, byMediaLength: Boolean): MediaList = parseAs(MediaList.serializer(), api.get(API_V1, "users", userId, "media", params = mapOf(
        "from" to from,
        "limit" to limit.toString(),
        "order_by" to if (byMediaLength) "media_length" else "created_ts",
        "dir" to "b"
    ).toParams()))

    /**
     * Issues a post on the user's media quarantine path and decodes the reply as Quarantined.
     * getRoomQuarantinedMedia does the same with the room path.
     */
    @JvmStatic suspend fun getUserQuarantinedMedia(api: SynapseApi, userId: String): Quarantined = parseAs(Quarantined.serializer(), api.post(API_V1, "user", userId, "media", "quarantine"))

    @JvmStatic suspend fun getRoomQuarantinedMedia(api: SynapseApi, roomId: String): Quarantined = parseAs(Quarantined.serializer(), api.post(API_V1, "room", roomId, "media", "quarantine"))

    @JvmStatic
    suspend fun purgeLocalMedia(api: SynapseApi, beforeTs: Long, sizeGt: Long, keepProfiles: Boolean): DeletedMedia {
        // All three values travel as query strings, so keepProfiles true becomes "true", and the
        // post has no body.
        val params = mapOf("before_ts" to beforeTs.toString(), "size_gt" to sizeGt.toString(), "keep_profiles" to keepProfiles.toString())
        return parseAs(DeletedMedia.serializer(), api.post(API_V1, "media", "delete", params = params))
    }

    /**
     * Sends a delete with an empty JSON object as its body and decodes the reply as DeletedMedia,
     * the same type purgeLocalMedia returns.
     */
    @JvmStatic suspend fun getDeletedMedia(api: SynapseApi, serverName: String, mediaId: String): DeletedMedia = parseAs(DeletedMedia.serializer(), api.delete(API_V1, "media", serverName, mediaId, payload = JsonObject(emptyMap())))

    @JvmStatic suspend fun getRedactStatus(api: SynapseApi, redactId: String): RedactStatus = parseAs(RedactStatus.serializer(), api.get(API_V1, "user", "redact_status", redactId, params = emptyMap()))

    @JvmStatic suspend fun startRedaction(api: SynapseApi, userId: String, reason: String?, limit: Int): RedactStarted {
        // rooms is always an empty array and limit is always present, while reason is added only
        // when non-blank.
        val payload = mutableMapOf<String, JsonElement>("rooms" to JsonArray(emptyList()))
        if (!reason.isNullOrBlank()) payload["reason"] = JsonPrimitive(reason)
        payload["limit"] = JsonPrimitive(limit)
        // Progress is read later through getRedactStatus, which takes a redact id.
        return parseAs(RedactStarted.serializer(), api.post(API_V1, "user", userId, "redact", payload = JsonObject(payload)))
    }

    @JvmStatic suspend fun findUserMediaStat(api: SynapseApi, query: String): UserMediaStat? {
        // Example: the query "@u1:hs" gives the search term "u1". A query with no colon keeps
        // everything after the leading @ is removed.
        val cleaned = query.removePrefix("@").substringBefore(':')
        val params = mapOf(
            "search_term" to cleaned,
            "limit" to "100"
        )
        // The search term holds only the part before the colon, so rows are filtered for a userId
        // equal to the full original query. If no such row is among the up to 100 returned, the
        // result is null.
        return parseAs(MediaStats.serializer(), api.get(API_V1, "statistics", "users", "media", params = params)).users.find { it.userId == query }
    }

    // Runs one request against api and decodes its reply with serializer, as parseAs does.
    @JvmStatic suspend fun <T> executeRequest(api: SynapseApi, serializer: KSerializer<T>, request: suspend SynapseApi.() -> JsonElement): T =
        parseAs(serializer, api.request())

    // JsonNull is decoded as an empty object.
    @JvmStatic fun <T> parseAs(serializer: KSerializer<T>, element: JsonElement): T {
        // Decoding a class serializer straight from JsonNull fails, so the empty object is used
        // instead. It decodes only if every field of T has a default.
        if (element is JsonNull) {
            return json.decodeFromJsonElement(serializer, JsonObject(emptyMap()))
        }
        return json.decodeFromJsonElement(serializer, element)
    }

    // Drops the query parameters whose value is null.
    @JvmStatic fun Map<String, String?>.toParams(): Map<String, String> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
