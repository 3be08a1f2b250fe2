/*
 * Wraps the Matrix client, media and Synapse admin HTTP endpoints over OkHttp and turns each reply
 * into JSON or a typed exception. The public helpers all go through request. It refuses mutating
 * calls in read-only mode or when MutationGuard objects, attaches the bearer token, builds the URL
 * with buildUrl and runs the call on the IO dispatcher. handleResponse then maps the status and
 * any Matrix error body to an exception, or returns the parsed JSON. Typed calls pass that JSON to
 * decode, and resolveSession chains whoami, checkAdmin and serverVersion in that order.
 */
package com.raldevex.synapsectrl.data.api

import com.raldevex.synapsectrl.data.server.Server
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import unnamed.AdminApiUnavailableException
import unnamed.AppJson
import unnamed.AuthSession
import unnamed.HttpClientProvider
import unnamed.InvalidCredentialsException
import unnamed.MutationDeniedException
import unnamed.MutationGuard
import unnamed.NotAdminException
import unnamed.ReadOnlyException
import unnamed.ResponseParseException
import unnamed.ServerException
import unnamed.ServerForbiddenException
import unnamed.ServerNotFoundException
import unnamed.ServerRateLimitedException
import unnamed.ServerRedirectException
import unnamed.ServerResponseException
import unnamed.ServerUnauthorizedException
import unnamed.SessionStatus
import unnamed.SynapseApiPath

/**
 * Minimal Synapse/Matrix HTTP client.
 *
 * Uses OkHttp for transport.
 */
class SynapseApi(
    private val server: Server,
    clientProvider: HttpClientProvider,
    private val tokenProvider: () -> AuthSession,
    private val isReadOnly: () -> Boolean = { server.readOnly },
    private val beforeRequest: suspend () -> Unit = {},
) {
    // Parsed once when the object is built, so a malformed base URL makes toHttpUrl throw
    // IllegalArgumentException here rather than on the first call.
    private val baseUrl: HttpUrl = server.baseUrl.toHttpUrl()
    // Built on first use and then shared, so the provider receives this fully constructed
    // instance.
    val httpClient: OkHttpClient by lazy { clientProvider.clientFor(this) }

    // Pins every call to the given session's token; read-only still follows server.readOnly and
    // beforeRequest does nothing.
    constructor(
        server: Server,
        clientProvider: HttpClientProvider,
        session: AuthSession,
    ) : this(server, clientProvider, { session })

    // Sent without bearer auth and with mutating=false, so login works in read-only mode and never
    // consults MutationGuard, even though it is a POST.
    suspend fun login(username: String, password: String, deviceName: String): LoginResponse {
        val body = buildJsonObject {
            put("type", "m.login.password")
            put("identifier", buildJsonObject {
                put("type", "m.id.user")
                put("user", username)
            })
            put("password", password)
            put("initial_device_display_name", deviceName)
        }
        val raw = try {
            request(
                method = "POST",
                path = SynapseApiPath.ClientApi,
                pathSegments = listOf("login"),
                query = emptyList(),
                body = body,
                bearerAuth = false,
                mutating = false,
            )
        } catch (e: ServerForbiddenException) {
            // Only 403 becomes InvalidCredentialsException; 401, 429 and other failures propagate
            // as handleResponse threw them.
            throw InvalidCredentialsException(e.message)
        }
        // An array, or the JsonNull returned for an empty 2xx body, is rejected before decoding.
        if (raw !is JsonObject) throw ResponseParseException()
        val parsed: LoginResponse = decode(LoginResponse.serializer(), raw)
        // A reply that decodes but has a blank token or user id counts as malformed, so callers
        // never store an unusable session.
        if (parsed.accessToken.isBlank() || parsed.userId.isBlank()) {
            throw ResponseParseException()
        }
        return parsed
    }

    suspend fun loginFlows(): LoginFlows {
        val raw = request(
            method = "GET",
            path = SynapseApiPath.ClientApi,
            pathSegments = listOf("login"),
            query = emptyList(),
            body = null,
            bearerAuth = false,
            mutating = false,
        )
        if (raw !is JsonObject) throw ResponseParseException()
        return decode(LoginFlows.serializer(), raw)
    }

    // Uses bearer auth but mutating=false, so logout still runs in read-only mode; an empty token
    // throws ServerUnauthorizedException before any network call.
    suspend fun logout() {
        request(
            method = "POST",
            path = SynapseApiPath.ClientApi,
            pathSegments = listOf("logout"),
            query = emptyList(),
            body = JsonObject(emptyMap()),
            mutating = false,
        )
    }

    suspend fun get(path: SynapseApiPath, vararg segments: String, query: Map<String, String?>): JsonElement {
        return request(
            method = "GET",
            path = path,
            pathSegments = segments.toList(),
            query = query.toList(),
            body = null,
        )
    }

    // A missing body becomes an empty JSON object so every POST carries a JSON payload; mutating
    // defaults to true because the method is not GET.
    suspend fun post(
        path: SynapseApiPath,
        vararg segments: String,
        body: JsonObject? = null,
        query: Map<String, String?> = emptyMap(),
    ): JsonElement {
        return request(
            method = "POST",
            path = path,
            pathSegments = segments.toList(),
            query = query.toList(),
            body = body ?: JsonObject(emptyMap()),
        )
    }

    suspend fun put(path: SynapseApiPath, vararg segments: String, body: JsonObject): JsonElement {
        return request(
            method = "PUT",
            path = path,
            pathSegments = segments.toList(),
            query = emptyList(),
            body = body,
        )
    }

    // The body may stay null, which OkHttp allows for DELETE.
    suspend fun delete(path: SynapseApiPath, vararg segments: String, body: JsonObject? = null): JsonElement {
        return request(
            method = "DELETE",
            path = path,
            pathSegments = segments.toList(),
            query = emptyMap<String, String?>().toList(),
            body = body,
        )
    }

    suspend fun whoami(): Whoami {
        val raw = request(
            method = "GET",
            path = SynapseApiPath.ClientApi,
            pathSegments = listOf("account", "whoami"),
            query = emptyList(),
            body = null,
        )
        if (raw !is JsonObject) throw ResponseParseException()
        val who: Whoami = decode(Whoami.serializer(), raw)
        if (who.userId.isBlank()) throw ResponseParseException()
        return who
    }

    // With a failed admin call that has no Matrix JSON body, handleResponse throws
    // AdminApiUnavailableException before its 403 branch, so that exception escapes here instead
    // of NotAdminException.
    suspend fun checkAdmin(userId: String) {
        val status: AdminStatus = try {
            val raw = request(
                method = "GET",
                path = SynapseApiPath.Admin(1),
                pathSegments = listOf("users", userId, "admin"),
                query = emptyList(),
                body = null,
            )
            decode(AdminStatus.serializer(), raw)
        } catch (e: ServerForbiddenException) {
            throw NotAdminException()
        }
        // A successful reply with admin false is treated the same as a 403.
        if (!status.admin) throw NotAdminException()
    }

    suspend fun serverVersion(): String {
        val raw = get(SynapseApiPath.Admin(1), "server_version", query = emptyMap())
        val version: ServerVersion = decode(ServerVersion.serializer(), raw)
        return version.serverVersion
    }

    // whoami must run first because checkAdmin needs its user id; checking admin before the
    // version means a non-admin gets NotAdminException rather than an admin-API failure.
    suspend fun resolveSession(): SessionStatus {
        val who = whoami()
        checkAdmin(who.userId)
        val serverVersion = serverVersion()
        if (serverVersion.isBlank()) {
            throw ResponseParseException()
        }
        return SessionStatus(serverVersion = serverVersion, userId = who.userId, deviceId = who.deviceId)
    }

    /**
     * Fetches the raw bytes behind [path] and [pathSegments] with the current access token.
     *
     * Returns null when no access token is available.
     */
    suspend fun download(
        path: SynapseApiPath,
        pathSegments: List<String>,
        query: Map<String, String?>,
        maxBytes: Long,
        followRedirects: Boolean,
    ): ByteArray? {
        // Awaited before the token is read, the same order request uses for authenticated calls.
        beforeRequest()
        val token = tokenProvider().accessToken
        // Unlike request, a missing token yields null instead of ServerUnauthorizedException.
        if (token.isEmpty()) return null
        return withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(buildUrl(path, pathSegments, query.toList()))
                .header("Authorization", "Bearer $token")
                .build()
            // Derived from the shared client with newBuilder, so it keeps the same configuration
            // and connection pool and changes only the redirect policy.
            val client = httpClient.newBuilder().followRedirects(followRedirects).build()
            // IOExceptions here are not wrapped, so network failures reach the caller as
            // IOException, not ServerException.
            client.newCall(request).execute().use { response ->
                val body = response.body
                // A declared length is compared first: with maxBytes 1000, a declared 2000 gives
                // null, while an unknown length (-1) passes and more than maxBytes read gives null.
                if (!response.isSuccessful || body == null || body.contentLength() > maxBytes) {
                    null
                } else {
                    val source = body.source()
                    if (maxBytes < Long.MAX_VALUE && source.request(maxBytes + 1)) null else source.readByteArray()
                }
            }
        }
    }

    /**
     * Performs a JSON request against [path] on the configured server.
     *
     * Authenticated calls take the current token from [tokenProvider]. Mutating calls are refused
     * while [isReadOnly] reports true or when [MutationGuard] denies them.
     */
    suspend fun request(
        method: String,
        path: SynapseApiPath,
        pathSegments: List<String>,
        query: List<Pair<String, String?>>,
        body: JsonElement?,
        bearerAuth: Boolean = true,
        mutating: Boolean = method != "GET",
    ): JsonElement {
        // Read-only is checked before beforeRequest runs, and MutationGuard is asked only after
        // it, and only for mutating calls.
        if (mutating && isReadOnly()) throw ReadOnlyException()
        if (bearerAuth) beforeRequest()
        if (mutating && !MutationGuard.allowMutation()) throw MutationDeniedException()
        // Unauthenticated calls use an empty token and send no Authorization header.
        val token = if (bearerAuth) tokenProvider().accessToken else ""
        if (bearerAuth && token.isEmpty()) throw ServerUnauthorizedException()
        return withContext(Dispatchers.IO) {
            val url = buildUrl(path, pathSegments, query)
            // JsonElement.toString gives compact JSON; GET callers pass null because OkHttp
            // rejects a body on GET.
            val requestBody = body?.toString()?.toRequestBody("application/json".toMediaType())
            val request = Request.Builder()
                .url(url)
                .method(method, requestBody)
                .apply { if (bearerAuth) header("Authorization", "Bearer $token") }
                .build()
            // Only transport failures are wrapped here; use closes the response after
            // handleResponse has read it. The client does not retry, so a failure drops the idle
            // pooled connections: after the server restarts, the next call connects anew.
            val response = try {
                httpClient.newCall(request).execute()
            } catch (e: IOException) {
                httpClient.connectionPool.evictAll()
                throw ServerException.from(e)
            }
            response.use { handleResponse(it, path) }
        }
    }

    /** Maps an HTTP response to its JSON body or to the matching server exception. */
    fun handleResponse(r: Response, path: SynapseApiPath): JsonElement {
        // The whole body is read as text before anything else, so one read serves both error
        // parsing and success decoding.
        val raw = try {
            r.body?.string().orEmpty()
        } catch (e: IOException) {
            throw ServerException.from(e)
        }
        val text = raw.trim()
        // JSON is detected only by the first character after trimming, so an HTML error page never
        // reaches the JSON decoder.
        val looksLikeJson = text.startsWith("{") || text.startsWith("[")
        // Matrix error bodies are parsed only for failures, and a body that does not decode simply
        // leaves matrixError null.
        val matrixError =
            if (looksLikeJson && !r.isSuccessful) {
                runCatching {
                    AppJson.decodeFromString(MatrixError.serializer(), raw)
                }.getOrNull()
            } else {
                null
            }
        // Blank error texts and codes count as absent, and messages are cut to 300 characters.
        val message = matrixError?.error?.takeIf { it.isNotBlank() }?.take(300)
        val errcode = matrixError?.errcode?.takeIf { it.isNotBlank() }
        // Checked before every other branch, so any 3xx that OkHttp did not follow becomes a
        // redirect error. A relative Location such as /login resolves against the request URL, and
        // an unresolvable one gives null.
        if (r.code in 300..399) {
            val redirectUri = r.header("Location")?.let { location ->
                runCatching { r.request.url.resolve(location)?.toString() }.getOrNull()
            }
            throw ServerRedirectException(redirectUri = redirectUri)
        }
        val adminNamespace = path is SynapseApiPath.Admin
        when {
            // Any failed admin call without a Matrix error body, even a 401 or 403, means the
            // admin API is unreachable, such as a 404 HTML page from a proxy.
            adminNamespace && !r.isSuccessful && matrixError == null ->
                throw AdminApiUnavailableException(r.code)

            // Only 404 with M_UNRECOGNIZED marks the admin API as missing; other admin 404s fall
            // through to the generic branches.
            adminNamespace && r.code == 404 && errcode == "M_UNRECOGNIZED" ->
                throw AdminApiUnavailableException(r.code)

            r.code == 401 -> throw ServerUnauthorizedException(message)
            r.code == 403 -> throw ServerForbiddenException(message)

            // A 404 with any other errcode reaches ServerResponseException, or
            // ResponseParseException when there is no Matrix body.
            r.code == 404 && errcode == "M_NOT_FOUND" -> throw ServerNotFoundException(message)
            r.code == 429 -> {
                // The body's retry_after_ms wins; otherwise Retry-After is used only if it parses
                // as a whole number, and it is null otherwise.
                throw ServerRateLimitedException(
                    retryAfterMs = matrixError?.retryAfterMs
                        ?: r.header("Retry-After")?.toLongOrNull(),
                )
            }

            !r.isSuccessful && matrixError == null -> throw ResponseParseException()

            !r.isSuccessful -> throw ServerResponseException(message, statusCode = r.code)
            else -> {
                // An empty 2xx body becomes JsonNull, which typed callers such as login and whoami
                // then reject.
                if (text.isEmpty()) return JsonNull
                if (looksLikeJson) {
                    try {
                        return AppJson.decodeFromString(JsonElement.serializer(), raw)
                    } catch (e: SerializationException) {
                        throw ResponseParseException()
                    }
                }
                // A 2xx body that is neither empty nor JSON is treated as malformed.
                throw ResponseParseException()
            }
        }
    }

    /**
     * Resolves [path], [pathSegments], and optional query parameters into an absolute OkHttp URL.
     *
     * Segments and query values are URL-encoded one-by-one so characters such as `@`, `:`, and `/`
     * in Matrix identifiers survive correctly. Query names and values go through
     * `addQueryParameter`.
     */
    fun buildUrl(
        path: SynapseApiPath,
        pathSegments: List<String>,
        query: List<Pair<String, String?>>,
    ): HttpUrl {
        val builder = baseUrl.newBuilder()
        when (path) {
            is SynapseApiPath.ClientApi -> {
                builder.addPathSegment("_matrix")
                builder.addPathSegment("client")
                builder.addPathSegment("v3")
            }

            is SynapseApiPath.MediaApi -> {
                builder.addPathSegment("_matrix")
                builder.addPathSegment("client")
                builder.addPathSegment("v1")
                builder.addPathSegment("media")
            }

            is SynapseApiPath.Admin -> {
                builder.addPathSegment("_synapse")
                builder.addPathSegment("admin")
                // The version number becomes the last prefix segment, so Admin(1) yields
                // /_synapse/admin/v1.
                builder.addPathSegment("v${path.version}")
            }
        }
        // Each entry is added as one segment, so a user id such as @a:b is never split into
        // further segments.
        pathSegments.forEach { segment -> builder.addPathSegment(segment) }
        query.forEach { (name, value) ->
            builder.addQueryParameter(name, value)
        }
        return builder.build()
    }

    // Both decoding exception types are turned into ResponseParseException, so typed callers see a
    // single kind of error for a malformed reply.
    private fun <T> decode(deserializer: KSerializer<T>, src: JsonElement): T = try {
        AppJson.decodeFromJsonElement(deserializer, src)
    } catch (e: SerializationException) {
        throw ResponseParseException()
    } catch (e: IllegalArgumentException) {
        throw ResponseParseException()
    }

}
