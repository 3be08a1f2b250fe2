/*
 * Runs three server operations: loading media statistics into observable states, building and
 * executing one JSON HTTP request, and looking up a user by email address. The load and lookup
 * methods catch RoomError and report it through a state or a message sink, and clear the loading
 * flag in a finally block. callRequest turns network IOExceptions into RoomError, so callers only
 * need to handle that one error type.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.MediaStats
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.Server
import com.raldevex.synapsectrl.ui.nav.UserRoute
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.json.JsonElement as JsonValue
import unnamed.ServerException as RoomError
import unnamed.ServerSession as ServerState
import unnamed.SynapseApiPath as Endpoint

class ApiCallContinuation {

    /**
     * Loads media statistics through the admin API.
     */
    suspend fun loadUserInfo(
        server: Server?,
        homeserverState: ObservableState,
        isLoadingState: ObservableState,
        userInfoState: ObservableState,
        userInfoErrorState: ObservableState,
        container: AppContainer,
    ) {
        // With no homeserver state the method returns before touching any state, so the loading
        // flag is never raised.
        val state = homeserverState.value as ServerState? ?: return
        val repository = state.api

        // The flag is set before the try so that the finally block always has a raised flag to
        // reset, whether the call succeeds or fails.
        isLoadingState.value = true
        try {
            val stats = AdminApi.getUserMediaStats(repository, null, 100)
            userInfoState.value = stats
            // A success also clears any earlier error. A failure leaves the previously loaded
            // stats in place and only sets the error.
            userInfoErrorState.value = null
        } catch (e: RoomError) {
            userInfoErrorState.value = e

            // Report the error for the current server
            val serverId = server?.id
            // The error is reported only when a server with a non-null id is known. Otherwise it
            // is shown through the error state alone.
            if (serverId != null) {
                container.sessionManager.onSessionEvent(serverId, e)
            }
        } finally {
            isLoadingState.value = false
        }
    }

    /**
     * Performs an HTTP call against the API and parses the JSON response.
     */
    suspend fun callRequest(
        httpMethod: String,
        body: JsonValue?,
        api: SynapseApi,
        endpoint: Endpoint,
        pathSegments: List<String>,
        queryParams: List<Pair<String, String?>>,
        authenticated: Boolean,
        authToken: String?,
    ): JsonValue {
        // GET requests carry no body; other methods send the JSON payload or an empty body
        var requestBody: RequestBody? = null
        if (httpMethod != "GET") {
            requestBody = if (body == null) {
                // OkHttp's Request.Builder.method rejects a null body for methods such as POST and
                // PUT, so an empty body with no media type is sent instead.
                ByteArray(0).toRequestBody(null)
            } else {
                // The payload is encoded with the shared Json instance as UTF-8 and labelled with
                // JsonSupport.mediaType.
                JsonSupport.json.encodeToString(JsonValue.serializer(), body)
                    .toByteArray(Charsets.UTF_8)
                    .toRequestBody(JsonSupport.mediaType)
            }
        }

        val requestBuilder = Request.Builder()
        requestBuilder.url(api.buildUrl(endpoint, pathSegments, queryParams))
        requestBuilder.method(httpMethod, requestBody)
        requestBuilder.header("Accept", "application/json")
        if (authenticated) {
            // The token goes into the header as it is, with the Bearer prefix.
            requestBuilder.header("Authorization", "Bearer $authToken")
        }
        val request = requestBuilder.build()

        val response = try {
            // execute() is OkHttp's synchronous call, so it blocks the current thread until the
            // response headers arrive.
            api.httpClient.newCall(request).execute()
        } catch (e: IOException) {
            // Connection and timeout failures become RoomError, the same type that the callers of
            // this layer catch.
            throw RoomError.from(e)
        }
        // use closes the response after parsing, including when parseResponse throws.
        return response.use { api.handleResponse(it, endpoint) }
    }

    /**
     * Finds a user based on their email address.
     */
    suspend fun findEmail(
        api: SynapseApi,
        addressToSearch: String,
        navigator: ActionCallback,
        findEmailErrorMessageState: MessageSink,
        context: Context,
        server: Server?,
        isLoadingState: ObservableState,
    ) {
        try {
            // Looks up the user with the medium "email". A null result means no account matched
            // the address.
            val userId = AdminApi.lookupUserByThreepid(api, "email", addressToSearch)
            if (userId != null) {
                val route = UserRoute()
                route.userId = userId
                navigator.invoke(route)
            } else {
                // The address is inserted into the localized message so the user sees what was
                // searched.
                val message = context.getString(R.string.find_email_none, addressToSearch)
                findEmailErrorMessageState.show(message)
            }
        } catch (e: RoomError) {
            val serverName = server?.name
            // When no server is known, the server name passed to describeError is an empty string.
            findEmailErrorMessageState.show(describeError(context, e, serverName ?: ""))
        } finally {
            // The loading flag is cleared here on every path, but this method never sets it to
            // true.
            isLoadingState.value = false
        }
    }
}
