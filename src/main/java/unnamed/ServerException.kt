/*
 * The exceptions of the homeserver API layer. ApiException is the root that callers catch for any
 * failed call; ServerException and its subclasses stand for what the server (or the way to it)
 * answered, as SynapseApi.handleResponse maps it; the others are refusals made before a request
 * is sent.
 */
package unnamed

import java.io.IOException

open class ApiException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

open class ServerException(message: String?, cause: Throwable?) : ApiException(message, cause), SessionEvent {
    companion object {
        /** A transport failure: the server could not be reached or the connection broke. */
        fun from(e: IOException) = ServerException(e.message, e)
    }
}

class ServerUnauthorizedException(message: String? = null) : ServerException(message, null)

class ServerForbiddenException(message: String?) : ServerException(message, null)

class ServerNotFoundException(message: String?) : ServerException(message, null)

class ServerRateLimitedException(val retryAfterMs: Long?) : ServerException(null, null)

class ServerRedirectException(val redirectUri: String?) : ServerException(null, null)

class ServerResponseException(message: String?, val statusCode: Int) : ServerException(message, null)

class ResponseParseException : ServerException(null, null)

class AdminApiUnavailableException(val statusCode: Int) : ServerException(null, null)

class InvalidCredentialsException(message: String?) : ServerException(message, null)

class NotAdminException : ServerException(null, null)

class ReadOnlyException : ApiException()

class MutationDeniedException : ApiException()
