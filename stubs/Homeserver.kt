/*
 * Stand-in homeserver for tests and the start command: a small in-memory HTTP server serving the
 * Matrix client and Synapse admin endpoints the app calls; not a real homeserver.
 *
 * JDK HttpServer on 127.0.0.1 and a free port, JSON through kotlinx.serialization's tree API. All
 * state sits in the public maps below, seeded in init: tests may read or change it, and a write
 * made over HTTP shows in the next read. Synapse's background jobs (room deletion, history purge,
 * redaction) finish at once. Errors come as Synapse sends them: {"errcode": ..., "error": ...}.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import kotlin.random.Random
import kotlinx.serialization.json.*

class Homeserver(val serverName: String = "example.org") {

    // ---- State types: plain mutable holders that tests may read and change. ----

    class Threepid(val medium: String, val address: String, val addedAt: Long, val validatedAt: Long? = addedAt)
    class Device(val deviceId: String, var displayName: String?, var lastSeenIp: String? = null, var lastSeenTs: Long? = null, var lastSeenUserAgent: String? = null)

    class User(
        val userId: String, var password: String?, var displayname: String?, var admin: Boolean = false,
        var creationTs: Long = 0, var lastSeenTs: Long? = null, var avatarUrl: String? = null, var userType: String? = null,
        var isGuest: Boolean = false, var deactivated: Boolean = false, var erased: Boolean = false, var shadowBanned: Boolean = false,
        var locked: Boolean = false, var suspended: Boolean = false, var appserviceId: String? = null,
        var rateLimit: Pair<Long, Long>? = null, // messages_per_second to burst_count, or null for no override
    ) {
        val threepids = mutableListOf<Threepid>()
        val devices = linkedMapOf<String, Device>()
        val pushers = mutableListOf<JsonObject>()
    }

    /** A room is its events: [timeline] holds every event oldest first, [state] the current state events. */
    class Room(val roomId: String) {
        val state = mutableListOf<JsonObject>()
        val timeline = mutableListOf<JsonObject>()
        var inDirectory = false // listed in the public room directory: the admin API's "public"
        var forgotten = false
        fun stateEvent(type: String, key: String = "") = state.firstOrNull { it.str("type") == type && it.str("state_key") == key }
        fun stateContent(type: String, key: String = "") = stateEvent(type, key)?.get("content") as? JsonObject
        fun membership(userId: String) = stateContent("m.room.member", userId)?.str("membership")
        val creator: String? get() = stateEvent("m.room.create")?.str("sender")
        val members: List<String>
            get() = state.filter { it.str("type") == "m.room.member" && (it["content"] as JsonObject).str("membership") == "join" }
                .mapNotNull { it.str("state_key") }
    }

    class Media(val mediaId: String, val userId: String?, val mediaType: String, val mediaLength: Long, val uploadName: String?, val createdTs: Long) {
        var lastAccessTs: Long? = createdTs
        var quarantinedBy: String? = null
        var safeFromQuarantine = false
    }

    class RemoteMedia(val origin: String, val mediaId: String, val lastAccessTs: Long)

    /** [userId] reported [eventId], which [sender] sent. */
    class EventReport(val id: Long, val receivedTs: Long, val roomId: String, val eventId: String, val userId: String, val sender: String, val reason: String?, val score: Long?)
    class UserReport(val id: Long, val receivedTs: Long, val targetUserId: String, val userId: String, val reason: String?)
    class RegistrationToken(val token: String, var usesAllowed: Int?, var expiryTime: Long?, var pending: Int = 0, var completed: Int = 0)
    class Destination(val destination: String, var retryLastTs: Long = 0, var retryInterval: Long = 0, var failureTs: Long? = null, var lastSuccessfulStreamOrdering: Long? = null)

    class Session(val userId: String, val deviceId: String) // who an access token belongs to

    // ---- Inspectable state. ----

    val users = linkedMapOf<String, User>()
    val rooms = linkedMapOf<String, Room>()
    val media = linkedMapOf<String, Media>() // local media by media id
    val remoteMedia = mutableListOf<RemoteMedia>()
    val eventReports = sortedMapOf<Long, EventReport>()
    val userReports = sortedMapOf<Long, UserReport>()
    val registrationTokens = linkedMapOf<String, RegistrationToken>()
    val destinations = linkedMapOf<String, Destination>()
    val blockedRooms = linkedMapOf<String, String?>() // blocked room id to the admin who blocked it
    val backgroundUpdates = linkedMapOf<String, JsonObject>() // database name to its running update
    var backgroundUpdatesEnabled = true
    val deletes = linkedMapOf<String, JsonObject>() // room deletions by delete id, each complete with its shutdown_room
    val purges = linkedMapOf<String, String>() // history purge id to status
    val redactions = linkedMapOf<String, JsonObject>() // redact id to status reply
    val accessTokens = linkedMapOf<String, Session>()
    /** Every access token that stopped working: logout, device deletion, password reset, deactivation. */
    val loggedOutTokens = mutableListOf<String>()
    /** "METHOD /decoded/path" of every request, without the query. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** When true, the next request gets 429 M_LIMIT_EXCEEDED with [retryAfterMs], and the flag clears. */
    @Volatile var rateLimitNext = false
    var retryAfterMs = 2000L
    // This is a fixed version string that tests may set; Synapse reports the version it is
    // actually running.
    var serverVersion = "1.140.0"
    var clock: () -> Long = System::currentTimeMillis

    private var http: HttpServer? = null
    private var seq = 0L
    private val routes = mutableListOf<Route>()

    /** Starts serving on [port] (0: a free one, else e.g. the port of a stopped run) and returns the base URL. */
    fun start(port: Int = 0): String {
        // Synapse keeps idle keep-alive connections open (Twisted: 12 hours); the JDK server closes
        // them after 30 s unless this is set before its first server is made (http and https).
        System.setProperty("sun.net.httpserver.idleInterval", "43200")
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        server.createContext("/") { exchange -> try { serve(exchange) } finally { exchange.close() } }
        server.start()
        http = server
        this.port = server.address.port
        startHttps()
        return "http://127.0.0.1:${server.address.port}"
    }

    /** The port of the last start, kept after stop. */
    var port = 0
        private set

    fun stop() { http?.stop(0); http = null; stopHttps() }

    /** A valid access token for [userId] without a password login: one it already has, or a new device's. */
    @Synchronized
    fun tokenFor(userId: String): String {
        require(userId in users) { "No such user: $userId" }
        return accessTokens.entries.firstOrNull { it.value.userId == userId }?.key ?: newSession(userId, null, "Test device").first
    }

    // ---- HTTP plumbing. ----

    private class HsError(val status: Int, val errcode: String, message: String, val extra: Map<String, Any?>) : RuntimeException(message)

    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: Call.(List<String>) -> JsonElement) {
        fun matches(segments: List<String>) = segments.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == segments[it] }
        fun params(segments: List<String>) = pattern.indices.filter { pattern[it] == "*" }.map { segments[it] }
    }

    /** One request: its query, JSON body with typed readers, the authenticated user, and the reply's status. */
    private class Call(val method: String, val query: Map<String, String>, val rawBody: String, val authorization: String?) {
        var userId = ""
        var deviceId = ""
        var status = 200
        var bytes: ByteArray? = null // a non-JSON reply (media)

        val body: JsonObject by lazy {
            if (rawBody.isBlank()) return@lazy JsonObject(emptyMap())
            val parsed = try { Json.parseToJsonElement(rawBody) } catch (e: Exception) { fail(400, "M_NOT_JSON", "Content not JSON.") }
            parsed as? JsonObject ?: fail(400, "M_BAD_JSON", "Content must be a JSON object.")
        }

        fun has(name: String) = name in body
        private fun value(name: String) = body[name]?.takeIf { it !is JsonNull }

        fun bString(name: String): String? =
            value(name)?.let { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content ?: fail(400, "M_INVALID_PARAM", "Param '$name' must be a string") }
        fun bBool(name: String): Boolean? =
            body[name]?.let { (it as? JsonPrimitive)?.takeIf { p -> !p.isString }?.booleanOrNull ?: fail(400, "M_BAD_JSON", "Param '$name' must be a boolean, if given") }
        fun bLong(name: String, error: String = "Param '$name' must be an integer"): Long? =
            value(name)?.let { (it as? JsonPrimitive)?.takeIf { p -> !p.isString }?.longOrNull ?: fail(400, "M_INVALID_PARAM", error) }

        fun qLong(name: String): Long? {
            val n = (query[name] ?: return null).toLongOrNull() ?: fail(400, "M_INVALID_PARAM", "Query parameter \"$name\" must be an integer")
            return n.takeIf { it >= 0 } ?: fail(400, "M_INVALID_PARAM", "Query parameter $name must be a string representing a positive integer.")
        }

        fun qInt(name: String, default: Int): Int = qLong(name)?.toInt() ?: default
        fun qBool(name: String): Boolean? = query[name]?.let { it.toBooleanStrictOrNull() ?: fail(400, "M_INVALID_PARAM", "Boolean query parameter \"$name\" must be one of ['true', 'false']") }
        fun qChoice(name: String, default: String, allowed: Collection<String>): String =
            (query[name] ?: default).takeIf { it in allowed } ?: fail(400, "M_INVALID_PARAM", "Query parameter \"$name\" must be one of $allowed")

        /** Sorts by the order_by field (ties by [tie]); dir "b" reverses, and [descending] orders start largest first. */
        fun sorted(items: List<JsonObject>, allowed: Collection<String>, defaultOrder: String, defaultDir: String, tie: String, descending: Set<String> = emptySet()): List<JsonObject> {
            val order = qChoice("order_by", defaultOrder, allowed)
            val field = mapOf("alphabetical" to "name", "size" to "joined_members")[order] ?: order
            val list = items.sortedWith(compareBy<JsonObject>({ sortKey(it, field) }, { sortKey(it, tie) }))
            return if ((qChoice("dir", defaultDir, listOf("f", "b")) == "b") != (order in descending)) list.reversed() else list
        }

        /** One page by numeric offset: from and limit in; [key], next_token (only while more remain) and total out. */
        fun paged(key: String, items: List<JsonObject>, defaultLimit: Int = 100): JsonObject {
            val from = qInt("from", 0)
            val page = items.drop(from).take(qInt("limit", defaultLimit))
            val next = (from + page.size).takeIf { page.isNotEmpty() && it < items.size }
            return objSome(key to page, "next_token" to next?.toString(), "total" to items.size)
        }
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val segments = uri.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        requests += "${exchange.requestMethod} /" + segments.joinToString("/")
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
        val call = Call(exchange.requestMethod, query, exchange.requestBody.readBytes().decodeToString(), exchange.requestHeaders.getFirst("Authorization"))
        val reply: JsonElement = try {
            synchronized(this) { dispatch(call, segments) }
        } catch (e: HsError) {
            call.status = e.status
            json(mapOf("errcode" to e.errcode, "error" to e.message) + e.extra)
        } catch (e: Exception) {
            call.status = 500
            json(mapOf("errcode" to "M_UNKNOWN", "error" to "Internal server error: $e"))
        }
        val bytes = call.bytes?.takeIf { call.status == 200 } ?: reply.toString().encodeToByteArray()
        // Any media reply is labelled image/png whatever media_type was stored, in this stub,
        // unlike Synapse, which sends the content type recorded at upload.
        exchange.responseHeaders.add("Content-Type", if (bytes === call.bytes) "image/png" else "application/json")
        if (call.status == 429) exchange.responseHeaders.add("Retry-After", ((retryAfterMs + 999) / 1000).toString())
        exchange.sendResponseHeaders(call.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun dispatch(call: Call, segments: List<String>): JsonElement {
        if (rateLimitNext) { rateLimitNext = false; fail(429, "M_LIMIT_EXCEEDED", "Too Many Requests", "retry_after_ms" to retryAfterMs) }
        // Like Synapse: an unknown path is 404 M_UNRECOGNIZED, a known path with another method 405.
        val candidates = routes.filter { it.matches(segments) }
        val route = candidates.firstOrNull { it.method == call.method }
            ?: fail(if (candidates.isEmpty()) 404 else 405, "M_UNRECOGNIZED", "Unrecognized request")
        if (route.auth) authenticate(call, admin = segments.first() == "_synapse", logout = segments.last() == "logout")
        return route.handler(call, route.params(segments))
    }

    private fun authenticate(call: Call, admin: Boolean, logout: Boolean) {
        val header = call.authorization
        val token = header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?: call.query["access_token"] ?: fail(401, "M_MISSING_TOKEN", "Missing access token")
        val session = accessTokens[token]?.takeIf { it.userId in users }
            ?: fail(401, "M_UNKNOWN_TOKEN", "Invalid access token passed.", "soft_logout" to false)
        val user = users.getValue(session.userId)
        if (user.locked && !logout) fail(401, "M_USER_LOCKED", "User account has been locked", "soft_logout" to true)
        if (admin && !user.admin) fail(403, "M_FORBIDDEN", "You are not a server admin")
        call.userId = session.userId
        call.deviceId = session.deviceId
    }

    private fun on(method: String, path: String, auth: Boolean = true, handler: Call.(List<String>) -> JsonElement) {
        routes += Route(method, path.split('/').filter { it.isNotEmpty() }, auth, handler)
    }

    // ---- Routes: the calls the app makes, and a few close neighbours. ----

    init {
        val c = "/_matrix/client/v3"
        val m = "/_matrix/client/v1/media"
        val a1 = "/_synapse/admin/v1"
        val a2 = "/_synapse/admin/v2"

        // Client API.
        on("GET", "/_matrix/client/versions", auth = false) { obj("versions" to (1..11).map { "v1.$it" }, "unstable_features" to obj()) }
        // m.login.token is advertised here, but login() rejects it; Synapse accepts token logins
        // when it lists that flow.
        on("GET", "$c/login", auth = false) { obj("flows" to listOf(obj("type" to "m.login.password"), obj("type" to "m.login.token"))) }
        on("POST", "$c/login", auth = false) { login() }
        on("POST", "$c/logout") { removeDevice(userId, deviceId); obj() }
        on("GET", "$c/account/whoami") { obj("user_id" to userId, "device_id" to deviceId, "is_guest" to users.getValue(userId).isGuest) }
        on("POST", "$c/rooms/*/kick") { (roomId) -> kick(roomId) } // AdminApi's ApiVersions.KICK: Synapse has no admin kick
        on("GET", "$m/download/*/*") { (server, id) -> mediaBytes(server, id) }
        on("GET", "$m/thumbnail/*/*") { (server, id) -> mediaBytes(server, id) }

        // Server.
        on("GET", "$a1/server_version") { obj("server_version" to serverVersion) }
        on("GET", "$a1/background_updates/status") { obj("enabled" to backgroundUpdatesEnabled, "current_updates" to backgroundUpdates) }
        on("POST", "$a1/send_server_notice") { serverNotice() }

        // Users.
        on("GET", "/_synapse/admin/v3/users") { listUsers() }
        on("GET", "$a2/users/*") { (id) -> userJson(localUser(id), full = true) }
        on("PUT", "$a2/users/*") { (id) -> putUser(id) }
        on("GET", "$a1/users/*/admin") { (id) -> obj("admin" to localUser(id).admin) }
        on("PUT", "$a1/users/*/admin") { (id) ->
            val flag = bBool("admin") ?: fail(400, "M_MISSING_PARAM", "Missing params: ['admin']")
            if (!flag && id == userId) fail(400, "M_UNKNOWN", "You may not demote yourself.")
            localUser(id).admin = flag
            obj()
        }
        on("POST", "$a1/reset_password/*") { (id) ->
            val user = localUser(id)
            if (!has("new_password")) fail(400, "M_MISSING_PARAM", "Missing params: ['new_password']")
            user.password = bString("new_password")?.takeIf { it.length <= 512 } ?: fail(400, "M_INVALID_PARAM", "Invalid password")
            if (bBool("logout_devices") != false) logoutAll(user, keepDevice = deviceId.takeIf { id == userId })
            obj()
        }
        on("POST", "$a1/deactivate/*") { (id) -> deactivate(localUser(id), erase = bBool("erase") ?: false); obj("id_server_unbind_result" to "success") }
        on("PUT", "$a1/suspend/*") { (id) ->
            localUser(id).suspended = bBool("suspend") ?: fail(400, "M_INVALID_PARAM", "Parameter 'suspend' must be a boolean")
            obj("user_${id}_suspended" to users.getValue(id).suspended)
        }
        on("POST", "$a1/users/*/shadow_ban") { (id) -> localUser(id).shadowBanned = true; obj() }
        on("DELETE", "$a1/users/*/shadow_ban") { (id) -> localUser(id).shadowBanned = false; obj() }
        on("GET", "$a1/users/*/override_ratelimit") { (id) -> localUser(id).rateLimit?.let { (perSecond, burst) -> obj("messages_per_second" to perSecond, "burst_count" to burst) } ?: obj() }
        on("POST", "$a1/users/*/override_ratelimit") { (id) ->
            val user = localUser(id)
            val (perSecond, burst) = listOf("messages_per_second", "burst_count").map { name ->
                (bLong(name, "'$name' parameter must be a positive int") ?: 0).takeIf { it >= 0 } ?: fail(400, "M_INVALID_PARAM", "'$name' parameter must be a positive int")
            }
            // The override is only stored and echoed back; nothing here limits the user's requests
            // by it, while Synapse applies it to the user's message sending.
            user.rateLimit = perSecond to burst
            obj("messages_per_second" to perSecond, "burst_count" to burst)
        }
        on("DELETE", "$a1/users/*/override_ratelimit") { (id) -> localUser(id).rateLimit = null; obj() }
        on("GET", "$a1/whois/*") { (id) ->
            val connections = localUser(id).devices.values.filter { it.lastSeenTs != null }
                .map { obj("ip" to it.lastSeenIp, "last_seen" to it.lastSeenTs, "user_agent" to it.lastSeenUserAgent) }
            obj("user_id" to id, "devices" to obj("" to obj("sessions" to listOf(obj("connections" to connections)))))
        }
        on("GET", "$a2/users/*/devices") { (id) -> localUser(id).let { u -> obj("devices" to u.devices.values.map { deviceJson(u, it) }, "total" to u.devices.size) } }
        on("DELETE", "$a2/users/*/devices/*") { (id, device) -> localUser(id); removeDevice(id, device); obj() }
        on("POST", "$a2/users/*/delete_devices") { (id) ->
            localUser(id)
            val list = body["devices"] as? JsonArray ?: fail(400, "M_MISSING_PARAM", "Missing params: ['devices']")
            list.forEach { removeDevice(id, (it as? JsonPrimitive)?.contentOrNull ?: fail(400, "M_INVALID_PARAM", "Invalid device id")) }
            obj()
        }
        on("GET", "$a1/users/*/joined_rooms") { (id) ->
            localUser(id)
            rooms.values.filter { it.membership(id) == "join" }.map { it.roomId }.let { obj("joined_rooms" to it, "total" to it.size) }
        }
        on("GET", "$a1/users/*/pushers") { (id) -> localUser(id).pushers.let { obj("pushers" to it, "total" to it.size) } }
        on("GET", "$a1/users/*/media") { (id) ->
            localUser(id)
            paged("media", sorted(media.values.filter { it.userId == id }.map(::mediaJson), MEDIA_ORDERS, "created_ts", "f", "media_id"))
        }
        on("GET", "$a1/threepid/*/users/*") { (medium, address) -> obj("user_id" to (threepidOwner(medium, address) ?: fail(404, "M_NOT_FOUND", "User not found"))) }
        on("POST", "$a1/user/*/redact") { (id) -> redactUser(id) }
        on("GET", "$a1/user/redact_status/*") { (id) -> redactions[id] ?: fail(404, "M_NOT_FOUND", "redact id '$id' not found") }

        // Rooms.
        on("GET", "$a1/rooms") { listRooms() }
        on("GET", "$a1/rooms/*") { (id) -> roomJson(room(id), details = true) }
        on("GET", "$a1/rooms/*/members") { (id) -> room(id).members.let { obj("members" to it, "total" to it.size) } }
        on("GET", "$a1/rooms/*/state") { (id) -> obj("state" to room(id).state) }
        on("GET", "$a1/rooms/*/messages") { (id) -> roomMessages(id) }
        on("GET", "$a1/rooms/*/block") { (id) -> if (id in blockedRooms) objSome("block" to true, "user_id" to blockedRooms[id]) else obj("block" to false) }
        on("PUT", "$a1/rooms/*/block") { (id) ->
            if (!id.startsWith("!")) fail(400, "M_INVALID_PARAM", "$id is not a legal room ID")
            val flag = bBool("block") ?: fail(400, "M_BAD_JSON", "Param 'block' must be a boolean")
            if (flag) blockedRooms[id] = userId else blockedRooms.remove(id)
            obj("block" to flag)
        }
        on("DELETE", "$a2/rooms/*") { (id) -> obj("delete_id" to deleteRoom(id)) }
        on("GET", "$a2/rooms/delete_status/*") { (id) -> deletes[id] ?: fail(404, "M_NOT_FOUND", "delete id '$id' not found") }
        on("POST", "$a1/rooms/*/make_room_admin") { (id) -> makeRoomAdmin(id) }
        on("POST", "$a1/purge_history/*") { (id) -> purgeHistory(id) }
        on("GET", "$a1/purge_history_status/*") { (id) -> obj("status" to (purges[id] ?: fail(404, "M_NOT_FOUND", "purge id '$id' not found"))) }

        // Media.
        on("POST", "$a1/purge_media_cache") {
            val before = beforeTs()
            val gone = remoteMedia.filter { it.lastAccessTs < before }
            remoteMedia.removeAll(gone)
            obj("deleted" to gone.size)
        }
        on("POST", "$a1/media/delete") { deleteOldMedia() }
        on("DELETE", "$a1/media/*/*") { (server, id) -> deleteMedia(listOf(media[id]?.takeIf { server == serverName } ?: fail(404, "M_NOT_FOUND", "Unknown media"))) }
        on("POST", "$a1/media/quarantine/*/*") { (server, id) -> media[id]?.takeIf { server == serverName && !it.safeFromQuarantine }?.quarantinedBy = userId; obj() }
        on("POST", "$a1/media/unquarantine/*/*") { (server, id) -> media[id]?.takeIf { server == serverName }?.quarantinedBy = null; obj() }
        on("POST", "$a1/user/*/media/quarantine") { (id) -> quarantine(media.values.filter { it.userId == id }) }
        // Only media in the local media map can be quarantined here, whatever server the mxc URL
        // names; Synapse quarantines remote media found in the room as well.
        on("POST", "$a1/room/*/media/quarantine") { (id) -> quarantine(rooms[id]?.timeline.orEmpty().flatMap { mxcIds(it["content"]) }.mapNotNull { media[it] }.distinct()) }
        on("GET", "$a1/statistics/users/media") { mediaStats() }

        // Reports.
        on("GET", "$a1/event_reports") { paged("event_reports", newestFirst(eventReports.values.sortedBy { it.receivedTs }).map { eventReportJson(it, full = false) }) }
        on("GET", "$a1/event_reports/*") { (id) -> eventReportJson(eventReports[reportId(id)] ?: fail(404, "M_NOT_FOUND", "Event report not found"), full = true) }
        on("DELETE", "$a1/event_reports/*") { (id) -> eventReports.remove(reportId(id)) ?: fail(404, "M_NOT_FOUND", "Event report not found"); obj() }
        on("GET", "$a1/user_reports") { paged("user_reports", newestFirst(userReports.values.sortedBy { it.receivedTs }).map(::userReportJson)) }
        on("DELETE", "$a1/user_reports/*") { (id) -> userReports.remove(reportId(id)) ?: fail(404, "M_NOT_FOUND", "User report not found"); obj() }

        // Registration tokens.
        on("GET", "$a1/registration_tokens") { obj("registration_tokens" to registrationTokens.values.map(::tokenJson)) }
        on("POST", "$a1/registration_tokens/new") { newRegistrationToken() }
        on("GET", "$a1/registration_tokens/*") { (token) -> tokenJson(registrationToken(token)) }
        on("PUT", "$a1/registration_tokens/*") { (token) ->
            val t = registrationToken(token)
            if (has("uses_allowed")) t.usesAllowed = usesAllowed()
            if (has("expiry_time")) t.expiryTime = expiryTime()
            tokenJson(t)
        }
        on("DELETE", "$a1/registration_tokens/*") { (token) -> registrationTokens.remove(registrationToken(token).token); obj() }

        // Federation.
        on("GET", "$a1/federation/destinations") { paged("destinations", sorted(destinations.values.map(::destinationJson), DESTINATION_ORDERS, "destination", "f", "destination")) }
        on("POST", "$a1/federation/destinations/*/reset_connection") { (name) ->
            val d = destinations[name] ?: fail(404, "M_NOT_FOUND", "Unknown destination")
            if (d.retryLastTs == 0L && d.failureTs == null) fail(400, "M_UNKNOWN", "The retry timing does not need to be reset for a destination.")
            d.apply { retryLastTs = 0; retryInterval = 0; failureTs = null }
            obj()
        }
    }

    // ---- Client handlers. ----

    private fun Call.login(): JsonElement {
        // Only m.login.password gets past this check, in this stub, unlike Synapse, which also
        // accepts other login types such as m.login.token.
        if (bString("type") != "m.login.password") fail(400, "M_UNKNOWN", "Unknown login type ${bString("type")}")
        val identifier = body["identifier"] as? JsonObject
        if (identifier != null && identifier.str("type") != "m.id.user") fail(400, "M_UNKNOWN", "Unknown login identifier type")
        // The user may be a localpart or a full id, matched case-insensitively as Synapse does.
        val name = identifier?.str("user") ?: bString("user") ?: fail(400, "M_MISSING_PARAM", "Missing params: ['identifier']")
        val wanted = if (name.startsWith("@")) name else "@$name:$serverName"
        val user = users.values.firstOrNull { it.userId.equals(wanted, ignoreCase = true) }
        if (user?.password == null || user.password != bString("password")) fail(403, "M_FORBIDDEN", "Invalid username or password")
        if (user.deactivated) fail(403, "M_USER_DEACTIVATED", "This account has been deactivated")
        if (user.locked) fail(401, "M_USER_LOCKED", "User account has been locked", "soft_logout" to true)
        val (token, device) = newSession(user.userId, bString("device_id"), bString("initial_device_display_name"))
        return obj("user_id" to user.userId, "access_token" to token, "device_id" to device, "home_server" to serverName)
    }

    private fun Call.kick(roomId: String): JsonElement {
        val room = room(roomId)
        val target = bString("user_id") ?: fail(400, "M_MISSING_PARAM", "Missing params: ['user_id']")
        if (room.membership(userId) != "join") fail(403, "M_FORBIDDEN", "User $userId not in room $roomId")
        if (room.membership(target) !in setOf("join", "invite", "knock")) fail(403, "M_FORBIDDEN", "The target user is not in the room")
        val kickLevel = (room.stateContent("m.room.power_levels")?.get("kick") as? JsonPrimitive)?.longOrNull ?: 50
        val mine = power(room, userId)
        if (mine < kickLevel || (target != userId && power(room, target) >= mine)) fail(403, "M_FORBIDDEN", "You don't have permission to kick user $target")
        addEvent(room, "m.room.member", userId, objSome("membership" to "leave", "reason" to bString("reason")), stateKey = target)
        return obj()
    }

    /** Every stored local media downloads, and thumbnails, as the same 1x1 PNG. */
    private fun Call.mediaBytes(server: String, mediaId: String): JsonElement {
        // Media whose server name is not this server's always gives 404 here; Synapse would fetch
        // remote media over federation and serve it.
        bytes = PNG.takeIf { media[mediaId]?.takeIf { server == serverName && it.quarantinedBy == null } != null } ?: fail(404, "M_NOT_FOUND", "Not found")
        return JsonNull
    }

    // ---- User handlers. ----

    private fun Call.listUsers(): JsonElement {
        val name = query["name"]?.lowercase()
        val (guests, admins, deactivated) = listOf("guests", "admins", "deactivated").map { qBool(it) }
        val list = users.values.filter { u ->
            (name == null || u.userId.substringBefore(':').lowercase().contains(name) || u.displayname?.lowercase()?.contains(name) == true) &&
                (guests != false || !u.isGuest) && (admins == null || u.admin == admins) &&
                (deactivated == null || u.deactivated == deactivated) // v3: true only deactivated, false none, absent all
        }
        return paged("users", sorted(list.map { userJson(it, full = false) }, USER_ORDERS, "name", "f", "name"))
    }

    /** Creates the user (201) or changes only the fields the body names. */
    private fun Call.putUser(id: String): JsonElement {
        if (!id.startsWith("@") || !isLocal(id)) fail(400, "M_INVALID_PARAM", "This endpoint can only be used with local users")
        val password = bString("password")
        val existing = users[id]
        val user = existing ?: run {
            val localpart = id.substring(1).substringBefore(':')
            if (!Regex("[a-z0-9._=/+-]+").matches(localpart)) fail(400, "M_INVALID_USERNAME", "User ID can only contain characters a-z, 0-9, or '=_-./+'")
            status = 201
            User(id, null, localpart, creationTs = clock()).also { users[id] = it }
        }
        if (has("displayname")) user.displayname = bString("displayname")
        if (has("avatar_url")) user.avatarUrl = bString("avatar_url")
        if (has("user_type")) user.userType = bString("user_type")
        bBool("locked")?.let { user.locked = it }
        bBool("admin")?.let { flag ->
            if (!flag && id == userId) fail(400, "M_UNKNOWN", "You may not demote yourself.")
            user.admin = flag
        }
        if (has("threepids")) {
            val parsed = (body["threepids"] as? JsonArray ?: fail(400, "M_INVALID_PARAM", "'threepids' must be a list")).map { item ->
                val medium = (item as? JsonObject)?.str("medium") ?: fail(400, "M_INVALID_PARAM", "Invalid threepid: $item")
                val address = item.str("address") ?: fail(400, "M_INVALID_PARAM", "Invalid threepid: $item")
                Threepid(medium, if (medium == "email") address.lowercase() else address, clock())
            }
            user.threepids.clear()
            user.threepids += parsed
        }
        val reactivate = bBool("deactivated") == false && user.deactivated
        if (reactivate && password == null && user.password == null) fail(400, "M_MISSING_PARAM", "Must provide a password to re-activate an account.")
        if (reactivate) user.deactivated = false
        if (bBool("deactivated") == true && !user.deactivated) deactivate(user, erase = false)
        if (password != null) {
            user.password = password
            if (existing != null && bBool("logout_devices") != false) logoutAll(user, keepDevice = deviceId.takeIf { id == userId })
        }
        return userJson(user, full = true)
    }

    /** As Synapse: drop password, threepids, pushers and sessions, and leave rooms; erase also clears the profile. */
    private fun deactivate(user: User, erase: Boolean) {
        user.deactivated = true
        user.password = null
        user.threepids.clear()
        user.pushers.clear()
        logoutAll(user)
        if (erase) user.apply { erased = true; displayname = null; avatarUrl = null }
        rooms.values.filter { it.membership(user.userId) in setOf("join", "invite") }
            .forEach { addEvent(it, "m.room.member", user.userId, obj("membership" to "leave"), stateKey = user.userId) }
    }

    /** Redacts the user's messages (the latest [limit] per room) in the rooms named, or in all of theirs. */
    private fun Call.redactUser(id: String): JsonElement {
        if (isLocal(id)) localUser(id)
        val chosen = (body["rooms"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
        val limit = (bLong("limit") ?: 1000).takeIf { it > 0 }?.toInt() ?: fail(400, "M_INVALID_PARAM", "If limit is provided it must be a positive integer")
        for (room in rooms.values.filter { if (chosen.isEmpty()) it.membership(id) != null else it.roomId in chosen }) {
            val events = room.timeline.filter { it.str("sender") == id && "state_key" !in it && (it["content"] as? JsonObject)?.isNotEmpty() == true }
            for (event in events.filter { it.str("type") != "m.room.redaction" }.takeLast(limit)) {
                val redaction = addEvent(room, "m.room.redaction", userId, objSome("reason" to bString("reason")), redacts = event.str("event_id"))
                room.timeline[room.timeline.indexOf(event)] = JsonObject(event + mapOf("content" to obj(), "unsigned" to obj("redacted_because" to redaction)))
            }
        }
        val redactId = randomId()
        redactions[redactId] = obj("status" to "complete", "failed_redactions" to obj())
        return obj("redact_id" to redactId)
    }

    /** Posts the content into the user's server-notices room, creating the room (and inviting them) on first use. */
    private fun Call.serverNotice(): JsonElement {
        val target = bString("user_id")
        val content = body["content"] as? JsonObject
        if (target == null || content == null) fail(400, "M_MISSING_PARAM", "Missing params: ['user_id', 'content']")
        if (!isLocal(target)) fail(400, "M_UNKNOWN", "Server notices can only be sent to local users")
        localUser(target)
        // The notices sender is fixed and the room id is derived from the target's localpart;
        // Synapse takes the notices user from its config, gives the room a random id, and answers
        // 400 when server notices are not configured.
        val notices = "@notices:$serverName"
        val roomId = "!notices_${target.substring(1).substringBefore(':')}:$serverName"
        val room = rooms[roomId] ?: createRoom(roomId, notices, "Server Notices", clock())
            .also { addEvent(it, "m.room.member", notices, obj("membership" to "invite"), stateKey = target) }
        return obj("event_id" to addEvent(room, bString("type") ?: "m.room.message", notices, content).str("event_id"))
    }

    // ---- Room handlers. ----

    private fun Call.listRooms(): JsonElement {
        val term = query["search_term"]?.lowercase()
        val public = qBool("public_rooms")
        val empty = qBool("empty_rooms")
        val all = rooms.values.filter { r ->
            (term == null || listOf(r.roomId, r.stateContent("m.room.name")?.str("name"), r.stateContent("m.room.canonical_alias")?.str("alias"))
                .any { it?.lowercase()?.contains(term) == true }) &&
                (public == null || r.inDirectory == public) && (empty == null || r.members.isEmpty() == empty)
        }.map { roomJson(it, details = false) }
        val list = sorted(all, ROOM_ORDERS, "name", "f", "room_id", descending = setOf("size", "joined_members", "joined_local_members", "version", "state_events"))
        val from = qInt("from", 0)
        val limit = qInt("limit", 100)
        val page = list.drop(from).take(limit)
        return objSome(
            "rooms" to page, "offset" to from, "total_rooms" to list.size,
            "next_batch" to (from + page.size).takeIf { page.isNotEmpty() && it < list.size }?.toString(),
            "prev_batch" to (if (from > 0) maxOf(0, from - limit).toString() else null),
        )
    }

    /** Pages the timeline with "s<position>" tokens, position being the number of events before the point. */
    private fun Call.roomMessages(roomId: String): JsonElement {
        val events = room(roomId).timeline
        val backwards = qChoice("dir", "f", listOf("f", "b")) == "b"
        val limit = qInt("limit", 10)
        val from = query["from"]?.let { token ->
            token.removePrefix("s").toIntOrNull()?.takeIf { token.startsWith("s") && it in 0..events.size } ?: fail(400, "M_INVALID_PARAM", "Invalid pagination token: $token")
        } ?: if (backwards) events.size else 0
        val end = if (backwards) maxOf(0, from - limit) else minOf(events.size, from + limit)
        val chunk = if (backwards) events.subList(end, from).reversed() else events.subList(from, end).toList()
        return objSome("chunk" to chunk, "start" to "s$from", "end" to "s$end".takeIf { if (backwards) end > 0 else end < events.size })
    }

    /** Kicks the local members, optionally moves them to a new room, blocks and purges; returns the delete id. */
    private fun Call.deleteRoom(roomId: String): String {
        if (!roomId.startsWith("!")) fail(400, "M_INVALID_PARAM", "$roomId is not a legal room ID")
        val block = bBool("block") ?: false
        val room = rooms[roomId]
        if (room == null && !block) fail(404, "M_NOT_FOUND", "Unknown room id $roomId")
        val newOwner = bString("new_room_user_id")
        if (newOwner != null && (!isLocal(newOwner) || newOwner !in users)) fail(400, "M_INVALID_PARAM", "User must be our own: $newOwner")
        val kicked = room?.members.orEmpty().filter(::isLocal)
        kicked.forEach { addEvent(room!!, "m.room.member", it, obj("membership" to "leave"), stateKey = it) }
        val newRoom = if (newOwner == null || room == null) null else
            createRoom("!${randomId()}:$serverName", newOwner, bString("room_name") ?: "Content Violation Notification", clock()).also { r ->
                kicked.filter { it != newOwner }.forEach { join(r, it, clock()) }
                say(r, newOwner, bString("message") ?: "Sharing illegal content on this server is not permitted and rooms in violation will be blocked.", clock())
            }
        if (block) blockedRooms[roomId] = userId
        if (bBool("purge") ?: true) rooms.remove(roomId) else room?.inDirectory = false
        val deleteId = randomId()
        deletes[deleteId] = obj(
            "delete_id" to deleteId, "room_id" to roomId, "status" to "complete",
            "shutdown_room" to obj(
                "kicked_users" to kicked, "failed_to_kick_users" to emptyList<String>(), "new_room_id" to newRoom?.roomId,
                "local_aliases" to listOfNotNull(room?.stateContent("m.room.canonical_alias")?.str("alias")),
            ),
        )
        return deleteId
    }

    /** Gives the user (by default the caller) the top power level, set by the most powerful local member; invites if needed. */
    private fun Call.makeRoomAdmin(roomId: String): JsonElement {
        val room = room(roomId)
        val target = bString("user_id") ?: userId
        if (!isLocal(target)) fail(400, "M_INVALID_PARAM", "Only local users can be admins of this homeserver")
        localUser(target)
        val actor = room.members.filter(::isLocal).maxByOrNull { power(room, it) }
            ?: fail(400, "M_UNKNOWN", "No local admin user in room with power to update power levels.")
        val levels = room.stateContent("m.room.power_levels") ?: obj()
        val userLevels = (levels["users"] as? JsonObject).orEmpty() + (target to JsonPrimitive(maxOf(100, power(room, actor))))
        addEvent(room, "m.room.power_levels", actor, JsonObject(levels + ("users" to JsonObject(userLevels))), stateKey = "")
        if (room.membership(target) != "join" && room.stateContent("m.room.join_rules")?.str("join_rule") != "public") {
            addEvent(room, "m.room.member", actor, obj("membership" to "invite"), stateKey = target)
        }
        return obj()
    }

    /** Drops events older than purge_up_to_ts; like Synapse it keeps the latest event, and local events unless asked. */
    private fun Call.purgeHistory(roomId: String): JsonElement {
        val room = room(roomId)
        val deleteLocal = bBool("delete_local_events") ?: false
        // Only purge_up_to_ts is read, so a body with just purge_up_to_event_id fails here, even
        // though the error message names it; Synapse accepts either field.
        val cutoff = bLong("purge_up_to_ts") ?: fail(400, "M_UNKNOWN", "must specify purge_up_to_event_id or purge_up_to_ts")
        val last = room.timeline.lastOrNull()
        room.timeline.removeAll { it !== last && timestamp(it) < cutoff && (deleteLocal || !isLocal(it.str("sender") ?: "")) }
        val purgeId = randomId()
        purges[purgeId] = "complete"
        return obj("purge_id" to purgeId)
    }

    // ---- Media handlers. ----

    private fun Call.beforeTs(): Long = (qLong("before_ts") ?: fail(400, "M_MISSING_PARAM", "Missing integer query parameter 'before_ts'")).takeIf { it >= 30000000000 }
        ?: fail(400, "M_INVALID_PARAM", "Query parameter before_ts you provided is from the year 1970. Double check that you are providing a timestamp in milliseconds.")

    /** Local media last used before before_ts and larger than size_gt; keep_profiles (default true) spares avatars. */
    private fun Call.deleteOldMedia(): JsonElement {
        val before = beforeTs()
        val sizeGt = qLong("size_gt") ?: 0
        val avatars = (users.values.map { it.avatarUrl } + rooms.values.map { it.stateContent("m.room.avatar")?.str("url") }).mapNotNull { it?.substringAfterLast('/') }
        val spared = if (qBool("keep_profiles") == false) emptyList() else avatars
        return deleteMedia(media.values.filter { (it.lastAccessTs ?: it.createdTs) < before && it.mediaLength > sizeGt && !it.safeFromQuarantine && it.mediaId !in spared })
    }

    private fun deleteMedia(items: List<Media>): JsonElement =
        obj("deleted_media" to items.map { it.mediaId }.onEach { media.remove(it) }, "total" to items.size)

    private fun Call.quarantine(items: List<Media>): JsonElement =
        items.filter { it.quarantinedBy == null && !it.safeFromQuarantine }.onEach { it.quarantinedBy = userId }.let { obj("num_quarantined" to it.size) }

    // Only search_term filters the rows; the from_ts and until_ts query parameters that Synapse
    // uses to limit the counted uploads by time are ignored here.
    private fun Call.mediaStats(): JsonElement {
        val term = query["search_term"]?.lowercase()
        val rows = media.values.filter { it.userId != null }.groupBy { it.userId!! }
            .filter { (id, _) -> term == null || id.lowercase().contains(term) || users[id]?.displayname?.lowercase()?.contains(term) == true }
            .map { (id, list) -> obj("user_id" to id, "displayname" to users[id]?.displayname, "media_count" to list.size, "media_length" to list.sumOf { it.mediaLength }) }
        return paged("users", sorted(rows, listOf("user_id", "displayname", "media_length", "media_count"), "user_id", "f", "user_id"))
    }

    // ---- Reports and registration tokens. ----

    /** Reports come newest first unless dir=f. */
    private fun <T> Call.newestFirst(oldestFirst: List<T>) = if (qChoice("dir", "b", listOf("f", "b")) == "b") oldestFirst.reversed() else oldestFirst

    private fun reportId(raw: String): Long =
        raw.toLongOrNull()?.takeIf { it >= 0 } ?: fail(400, "M_INVALID_PARAM", "The report_id parameter must be a string representing a positive integer.")

    private fun Call.newRegistrationToken(): JsonElement {
        val token = if (has("token")) {
            val t = bString("token") ?: fail(400, "M_INVALID_PARAM", "token must be a string")
            if (!Regex("[A-Za-z0-9._~-]{1,64}").matches(t)) fail(400, "M_INVALID_PARAM", "token must consist only of characters matched by the regex [A-Za-z0-9._~-]")
            if (t in registrationTokens) fail(400, "M_INVALID_PARAM", "Token already exists: $t")
            t
        } else {
            randomId((bLong("length") ?: 16).takeIf { it in 1..64 }?.toInt() ?: fail(400, "M_INVALID_PARAM", "length must be an integer > 0 and <= 64"))
        }
        return tokenJson(RegistrationToken(token, usesAllowed(), expiryTime()).also { registrationTokens[token] = it })
    }

    private fun Call.usesAllowed(): Int? = bLong("uses_allowed", "uses_allowed must be a non-negative integer or null")
        ?.let { if (it in 0..Int.MAX_VALUE) it.toInt() else fail(400, "M_INVALID_PARAM", "uses_allowed must be a non-negative integer or null") }

    private fun Call.expiryTime(): Long? = bLong("expiry_time", "expiry_time must be an integer or null")
        ?.also { if (it < clock()) fail(400, "M_INVALID_PARAM", "expiry_time must not be in the past") }

    private fun registrationToken(token: String) = registrationTokens[token] ?: fail(404, "M_NOT_FOUND", "No such registration token: $token")

    // ---- Lookups and sessions. ----

    private fun isLocal(id: String) = id.substringAfter(':', "") == serverName

    private fun localUser(id: String): User {
        if (!id.startsWith("@") || !id.contains(':')) fail(400, "M_INVALID_PARAM", "Invalid user ID: $id")
        if (!isLocal(id)) fail(400, "M_INVALID_PARAM", "Can only look up local users")
        return users[id] ?: fail(404, "M_NOT_FOUND", "User not found")
    }

    private fun room(id: String): Room {
        if (!id.startsWith("!") || !id.contains(':')) fail(400, "M_INVALID_PARAM", "$id is not a legal room ID")
        return rooms[id] ?: fail(404, "M_NOT_FOUND", "Room not found")
    }

    private fun threepidOwner(medium: String, address: String): String? =
        users.values.firstOrNull { u -> u.threepids.any { it.medium == medium && it.address.equals(address, ignoreCase = true) } }?.userId

    private fun power(room: Room, userId: String): Long {
        val levels = room.stateContent("m.room.power_levels") ?: return 0
        return ((levels["users"] as? JsonObject)?.get(userId) as? JsonPrimitive)?.longOrNull ?: (levels["users_default"] as? JsonPrimitive)?.longOrNull ?: 0
    }

    private fun newSession(userId: String, deviceId: String?, displayName: String?): Pair<String, String> {
        val device = deviceId ?: "STUB${++seq}${randomId(4).uppercase()}"
        users.getValue(userId).devices.getOrPut(device) { Device(device, displayName, "127.0.0.1", clock(), "Stub client") }
        val token = "syt_${userId.substring(1).substringBefore(':')}_${randomId(20)}"
        accessTokens[token] = Session(userId, device)
        return token to device
    }

    private fun dropTokens(predicate: (Session) -> Boolean) {
        val gone = accessTokens.filterValues(predicate).keys.toList()
        accessTokens.keys.removeAll(gone.toSet())
        loggedOutTokens += gone
    }

    private fun removeDevice(userId: String, deviceId: String) {
        users[userId]?.devices?.remove(deviceId)
        dropTokens { it.userId == userId && it.deviceId == deviceId }
    }

    private fun logoutAll(user: User, keepDevice: String? = null) {
        user.devices.keys.removeAll { it != keepDevice }
        dropTokens { it.userId == user.userId && it.deviceId != keepDevice }
    }

    // ---- JSON shapes, named as Synapse names them and as the app's models decode them. ----

    private fun userJson(u: User, full: Boolean): JsonObject {
        // approved is always true here, whereas Synapse reports the account's stored approval
        // state.
        val fields = linkedMapOf<String, Any?>(
            "name" to u.userId, "displayname" to u.displayname, "avatar_url" to u.avatarUrl, "is_guest" to u.isGuest,
            "admin" to u.admin, "user_type" to u.userType, "deactivated" to u.deactivated, "erased" to u.erased,
            "shadow_banned" to u.shadowBanned, "locked" to u.locked, "suspended" to u.suspended, "approved" to true,
            "creation_ts" to u.creationTs, "last_seen_ts" to u.lastSeenTs,
        )
        if (full) {
            fields["appservice_id"] = u.appserviceId
            fields["threepids"] = u.threepids.map { obj("medium" to it.medium, "address" to it.address, "added_at" to it.addedAt, "validated_at" to it.validatedAt) }
            // external_ids is always an empty list, and putUser ignores an external_ids field in
            // the body; Synapse stores the external ids given to it and returns them.
            fields["external_ids"] = emptyList<Any>()
        }
        return json(fields) as JsonObject
    }

    private fun deviceJson(u: User, d: Device) = obj(
        "device_id" to d.deviceId, "display_name" to d.displayName, "last_seen_ip" to d.lastSeenIp,
        "last_seen_ts" to d.lastSeenTs, "last_seen_user_agent" to d.lastSeenUserAgent, "user_id" to u.userId, "dehydrated" to false,
    )

    private fun roomJson(r: Room, details: Boolean): JsonObject {
        val create = r.stateContent("m.room.create") ?: obj()
        val local = r.members.filter(::isLocal)
        fun state(type: String, key: String) = r.stateContent(type)?.str(key)
        val fields = linkedMapOf<String, Any?>(
            "room_id" to r.roomId, "name" to state("m.room.name", "name"), "canonical_alias" to state("m.room.canonical_alias", "alias"),
            "joined_members" to r.members.size, "joined_local_members" to local.size, "version" to (create.str("room_version") ?: "1"),
            "creator" to r.creator, "encryption" to state("m.room.encryption", "algorithm"),
            "federatable" to ((create["m.federate"] as? JsonPrimitive)?.booleanOrNull ?: true), "public" to r.inDirectory,
            "join_rules" to state("m.room.join_rules", "join_rule"), "guest_access" to state("m.room.guest_access", "guest_access"),
            "history_visibility" to state("m.room.history_visibility", "history_visibility"), "state_events" to r.state.size, "room_type" to create.str("type"),
        )
        if (details) {
            fields += mapOf(
                "avatar" to state("m.room.avatar", "url"), "topic" to state("m.room.topic", "topic"),
                "joined_local_devices" to local.sumOf { users[it]?.devices?.size ?: 0 }, "forgotten" to r.forgotten,
                "tombstoned" to (r.stateContent("m.room.tombstone") != null), "replacement_room" to state("m.room.tombstone", "replacement_room"),
            )
        }
        return json(fields) as JsonObject
    }

    private fun mediaJson(m: Media) = obj(
        "media_id" to m.mediaId, "media_length" to m.mediaLength, "media_type" to m.mediaType, "upload_name" to m.uploadName,
        "created_ts" to m.createdTs, "last_access_ts" to m.lastAccessTs, "quarantined_by" to m.quarantinedBy, "safe_from_quarantine" to m.safeFromQuarantine,
    )

    /** The full form (a single report) adds the reported event as event_json. */
    private fun eventReportJson(r: EventReport, full: Boolean): JsonObject {
        val room = rooms[r.roomId]
        val fields = linkedMapOf<String, Any?>(
            "id" to r.id, "received_ts" to r.receivedTs, "room_id" to r.roomId, "name" to room?.stateContent("m.room.name")?.str("name"),
            "event_id" to r.eventId, "user_id" to r.userId, "reason" to r.reason, "score" to r.score, "sender" to r.sender,
            "canonical_alias" to room?.stateContent("m.room.canonical_alias")?.str("alias"),
        )
        if (full) fields["event_json"] = room?.timeline?.firstOrNull { it.str("event_id") == r.eventId } ?: obj("event_id" to r.eventId, "sender" to r.sender)
        return json(fields) as JsonObject
    }

    private fun userReportJson(r: UserReport) =
        obj("id" to r.id, "received_ts" to r.receivedTs, "target_user_id" to r.targetUserId, "user_id" to r.userId, "reason" to r.reason)

    private fun tokenJson(t: RegistrationToken) =
        obj("token" to t.token, "uses_allowed" to t.usesAllowed, "pending" to t.pending, "completed" to t.completed, "expiry_time" to t.expiryTime)

    private fun destinationJson(d: Destination) = obj(
        "destination" to d.destination, "retry_last_ts" to d.retryLastTs, "retry_interval" to d.retryInterval,
        "failure_ts" to d.failureTs, "last_successful_stream_ordering" to d.lastSuccessfulStreamOrdering,
    )

    // ---- Events and seed data. ----

    private fun addEvent(room: Room, type: String, sender: String, content: JsonObject, stateKey: String? = null, ts: Long = clock(), redacts: String? = null): JsonObject {
        val event = objSome(
            "event_id" to "\$${randomId(10)}${++seq}", "room_id" to room.roomId, "type" to type, "sender" to sender,
            "origin_server_ts" to ts, "content" to content, "state_key" to stateKey, "redacts" to redacts, "unsigned" to obj(),
        )
        room.timeline += event
        if (stateKey != null) {
            room.state.removeAll { it.str("type") == type && it.str("state_key") == stateKey }
            room.state += event
        }
        return event
    }

    private fun createRoom(id: String, creator: String, name: String?, ts: Long, public: Boolean = false, encrypted: Boolean = false, alias: String? = null, topic: String? = null): Room {
        val room = Room(id).also { rooms[id] = it; it.inDirectory = public }
        fun state(type: String, vararg content: Pair<String, Any?>) = addEvent(room, type, creator, obj(*content), "", ts)
        state("m.room.create", "creator" to creator, "room_version" to "10")
        join(room, creator, ts)
        state("m.room.power_levels", "users" to mapOf(creator to 100), "users_default" to 0, "events_default" to 0, "state_default" to 50, "kick" to 50, "ban" to 50, "redact" to 50)
        state("m.room.join_rules", "join_rule" to if (public) "public" else "invite")
        state("m.room.history_visibility", "history_visibility" to "shared")
        state("m.room.guest_access", "guest_access" to if (public) "can_join" else "forbidden")
        if (name != null) state("m.room.name", "name" to name)
        if (topic != null) state("m.room.topic", "topic" to topic)
        if (alias != null) state("m.room.canonical_alias", "alias" to alias)
        if (encrypted) state("m.room.encryption", "algorithm" to "m.megolm.v1.aes-sha2")
        return room
    }

    private fun join(room: Room, userId: String, ts: Long) =
        addEvent(room, "m.room.member", userId, obj("membership" to "join", "displayname" to users[userId]?.displayname), userId, ts)

    private fun say(room: Room, userId: String, text: String, ts: Long) = addEvent(room, "m.room.message", userId, obj("msgtype" to "m.text", "body" to text), ts = ts)

    init {
        val t = T0
        fun user(localpart: String, password: String, admin: Boolean = false, daysOld: Int) =
            User("@$localpart:$serverName", password, localpart.replaceFirstChar { it.uppercase() }, admin, creationTs = t - daysOld * DAY, lastSeenTs = t - HOUR)
                .also { users[it.userId] = it }
        val admin = user("admin", "adminpass", admin = true, daysOld = 300)
        val alice = user("alice", "alicepass", daysOld = 200)
        val bob = user("bob", "bobpass", daysOld = 150)
        val carol = user("carol", "carolpass", daysOld = 100)
        user("dave", "davepass", daysOld = 50).apply { deactivated = true; password = null; lastSeenTs = null }
        alice.threepids += Threepid("email", "alice@$serverName", t - 200 * DAY)
        carol.threepids += Threepid("msisdn", "447700900123", t - 100 * DAY)
        alice.avatarUrl = "mxc://$serverName/aliceavatar"
        admin.devices["ADMINPHONE"] = Device("ADMINPHONE", "Admin's phone", "192.0.2.1", t - HOUR, "Element/1.6")
        alice.devices["ALICEPHONE"] = Device("ALICEPHONE", "Alice's phone", "192.0.2.10", t - 2 * HOUR, "Element Android/1.6")
        alice.devices["ALICELAPTOP"] = Device("ALICELAPTOP", "Alice's laptop", "192.0.2.11", t - DAY, "Mozilla/5.0 Element Web")
        bob.devices["BOBPHONE"] = Device("BOBPHONE", "Bob's phone", "198.51.100.7", t - 3 * HOUR, "Element iOS/1.11")
        bob.pushers += obj(
            "app_display_name" to "Element", "app_id" to "im.vector.app.android", "data" to obj("url" to "https://push.example.net/_matrix/push/v1/notify", "format" to "event_id_only"),
            "device_display_name" to "Bob's phone", "kind" to "http", "lang" to "en", "profile_tag" to null, "pushkey" to "bob-push-key",
        )

        // General: public, made by admin, alice, bob and carol joined. Random: alice and bob, encrypted. Old project: empty.
        val general = createRoom("!general:$serverName", admin.userId, "General", t - 90 * DAY, public = true, alias = "#general:$serverName", topic = "Everything and nothing")
        listOf(alice, bob, carol).forEachIndexed { i, u -> join(general, u.userId, t - 89 * DAY + i * HOUR) }
        say(general, alice.userId, "Hello everyone!", t - 10 * DAY)
        val spam = say(general, bob.userId, "Buy cheap watches at example.net", t - 9 * DAY)
        addEvent(general, "m.room.message", alice.userId, obj("msgtype" to "m.image", "body" to "cat.png", "url" to "mxc://$serverName/alicecat"), ts = t - 8 * DAY)
        val rude = say(general, carol.userId, "This is a rude message", t - 7 * DAY)
        say(general, admin.userId, "Please keep it friendly.", t - 6 * DAY)
        val random = createRoom("!random:$serverName", alice.userId, "Random", t - 60 * DAY, encrypted = true)
        join(random, bob.userId, t - 59 * DAY)
        say(random, alice.userId, "Secret plans", t - 5 * DAY)
        say(random, bob.userId, "Sounds good", t - 4 * DAY)
        val old = createRoom("!oldproject:$serverName", carol.userId, "Old project", t - 400 * DAY)
        say(old, carol.userId, "Closing this room", t - 300 * DAY)
        addEvent(old, "m.room.member", carol.userId, obj("membership" to "leave"), carol.userId, t - 300 * DAY)

        fun upload(id: String, owner: User, type: String, size: Long, name: String, daysOld: Int) { media[id] = Media(id, owner.userId, type, size, name, t - daysOld * DAY) }
        upload("aliceavatar", alice, "image/png", 2048, "avatar.png", 200)
        upload("alicecat", alice, "image/png", 120_000, "cat.png", 8)
        upload("alicenotes", alice, "application/pdf", 480_000, "notes.pdf", 30)
        upload("bobvideo", bob, "video/mp4", 5_000_000, "clip.mp4", 20)
        remoteMedia += RemoteMedia("matrix.org", "remoteold", t - 120 * DAY)
        remoteMedia += RemoteMedia("matrix.org", "remotenew", t - DAY)

        eventReports[1] = EventReport(1, t - 9 * DAY + HOUR, general.roomId, spam.str("event_id")!!, alice.userId, bob.userId, "Spam", -100)
        eventReports[2] = EventReport(2, t - 7 * DAY + HOUR, general.roomId, rude.str("event_id")!!, bob.userId, carol.userId, "Offensive", -50)
        userReports[1] = UserReport(1, t - 8 * DAY, bob.userId, alice.userId, "Sends spam")
        userReports[2] = UserReport(2, t - 3 * DAY, carol.userId, alice.userId, "Impersonates me")
        registrationTokens["welcome"] = RegistrationToken("welcome", usesAllowed = 10, expiryTime = null, completed = 3)
        registrationTokens["onetime"] = RegistrationToken("onetime", usesAllowed = 1, expiryTime = 4102444800000)
        destinations["matrix.org"] = Destination("matrix.org", lastSuccessfulStreamOrdering = 4242)
        destinations["broken.example"] = Destination("broken.example", retryLastTs = t - HOUR, retryInterval = 3_600_000, failureTs = t - DAY)
        backgroundUpdates["main"] = obj("name" to "populate_user_directory", "total_item_count" to 50, "total_duration_ms" to 1234.5, "average_items_per_ms" to 0.04)
    }

    // ---- Health endpoints: what the overview's health checks ask, over https. ----

    /**
     * The same routes over https (with stubs/homeserver.p12, a self-signed certificate for
     * [serverName] and its subdomains), reached through [proxy], a CONNECT proxy that takes a
     * connection to any host and port to them. [httpsSettings] are the JVM settings that point
     * https at the proxy and trust the certificate.
     */
    private var https: com.sun.net.httpserver.HttpsServer? = null
    private var proxySocket: java.net.ServerSocket? = null
    /** The LiveKit focus that /.well-known/matrix/client names, or null for none. */
    var rtcFocus: String? = null

    fun httpsSettings() = mapOf(
        "https.proxyHost" to proxySocket!!.inetAddress.hostAddress, "https.proxyPort" to proxySocket!!.localPort.toString(),
        "javax.net.ssl.trustStore" to KEY_STORE, "javax.net.ssl.trustStorePassword" to KEY_STORE_PASSWORD,
    )

    private fun startHttps() {
        val keys = java.security.KeyStore.getInstance("PKCS12").apply { java.io.File(KEY_STORE).inputStream().use { load(it, KEY_STORE_PASSWORD.toCharArray()) } }
        val kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, KEY_STORE_PASSWORD.toCharArray()) }
        val tls = javax.net.ssl.SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val server = com.sun.net.httpserver.HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.httpsConfigurator = com.sun.net.httpserver.HttpsConfigurator(tls)
        server.createContext("/") { exchange -> try { serve(exchange) } finally { exchange.close() } }
        server.start()
        https = server
        val proxy = java.net.ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        proxySocket = proxy
        Thread { while (!proxy.isClosed) runCatching { tunnel(proxy.accept(), server.address.port) } }.apply { isDaemon = true }.start()
    }

    /** Answers one CONNECT and then passes bytes both ways between the client and the https server. */
    private fun tunnel(client: java.net.Socket, port: Int) {
        val input = client.getInputStream()
        var head = ""
        while (!head.endsWith("\r\n\r\n")) head += input.read().takeIf { it >= 0 }?.toChar() ?: return client.close()
        if (!head.startsWith("CONNECT ")) return client.close()
        val target = java.net.Socket(InetAddress.getByName("127.0.0.1"), port)
        client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        for ((from, to) in listOf(client to target, target to client)) {
            Thread { runCatching { from.getInputStream().transferTo(to.getOutputStream()) }; runCatching { from.close(); to.close() } }.apply { isDaemon = true }.start()
        }
    }

    private fun stopHttps() { https?.stop(0); https = null; proxySocket?.close() }

    init {
        on("GET", "/.well-known/matrix/client", auth = false) {
            objSome("m.homeserver" to obj("base_url" to "https://$serverName"),
                "org.matrix.msc4143.rtc_foci" to rtcFocus?.let { listOf(obj("type" to "livekit", "livekit_service_url" to it)) })
        }
        on("GET", "/.well-known/matrix/server", auth = false) { obj("m.server" to "$serverName:443") }
        on("GET", "/_matrix/federation/v1/version", auth = false) { obj("server" to obj("name" to "Synapse", "version" to serverVersion)) }
        // The key and its id are fixed, and the reply carries no signatures field; Synapse signs
        // this response with its own server key.
        on("GET", "/_matrix/key/v2/server", auth = false) {
            obj("server_name" to serverName, "verify_keys" to obj("ed25519:a_stub" to obj("key" to "c3R1Yi1rZXk")), "old_verify_keys" to obj(), "valid_until_ts" to clock() + DAY)
        }
    }

    private companion object {
        const val KEY_STORE = "stubs/homeserver.p12"
        const val KEY_STORE_PASSWORD = "changeit"
        const val T0 = 1_700_000_000_000L
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
        val USER_ORDERS = listOf("name", "is_guest", "admin", "user_type", "deactivated", "shadow_banned", "displayname", "avatar_url", "creation_ts", "last_seen_ts", "locked")
        val ROOM_ORDERS = listOf(
            "alphabetical", "size", "name", "canonical_alias", "joined_members", "joined_local_members", "version", "creator",
            "encryption", "federatable", "public", "join_rules", "guest_access", "history_visibility", "state_events",
        )
        val MEDIA_ORDERS = listOf("media_id", "upload_name", "created_ts", "last_access_ts", "media_length", "media_type", "quarantined_by", "safe_from_quarantine")
        val DESTINATION_ORDERS = listOf("destination", "retry_last_ts", "retry_interval", "failure_ts", "last_successful_stream_ordering")
        val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        fun fail(status: Int, errcode: String, message: String, vararg extra: Pair<String, Any?>): Nothing = throw HsError(status, errcode, message, extra.toMap())
        fun randomId(length: Int = 16) = (1..length).map { "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[Random.nextInt(52)] }.joinToString("")

        fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

        fun timestamp(event: JsonObject) = (event["origin_server_ts"] as? JsonPrimitive)?.longOrNull ?: 0L

        /** Media ids named by mxc:// URLs anywhere in [element]. */
        fun mxcIds(element: JsonElement?): List<String> = when (element) {
            is JsonObject -> element.values.flatMap { mxcIds(it) }
            is JsonArray -> element.flatMap { mxcIds(it) }
            is JsonPrimitive -> listOfNotNull(element.contentOrNull?.takeIf { it.startsWith("mxc://") }?.substringAfterLast('/'))
            else -> emptyList()
        }

        /** A comparable for sorting by one JSON field: text case-insensitively, numbers, booleans; null first. */
        fun sortKey(o: JsonObject, field: String): Comparable<*>? {
            val p = o[field] as? JsonPrimitive ?: return null
            return if (p is JsonNull) null else if (p.isString) p.content.lowercase() else p.longOrNull ?: p.doubleOrNull ?: p.booleanOrNull
        }

        fun json(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to json(v) })
            is Iterable<*> -> JsonArray(value.map { json(it) })
            else -> error("Not JSON: $value")
        }

        fun obj(vararg fields: Pair<String, Any?>) = JsonObject(fields.associate { (k, v) -> k to json(v) })

        /** Like [obj], leaving out null values, as Synapse does for optional fields. */
        fun objSome(vararg fields: Pair<String, Any?>) = obj(*fields.filter { it.second != null }.toTypedArray())
    }
}
