/*
 * The pieces LoginFlowContinuation signs in with: the container under its Kotlin name, the login
 * mode, the parsed server address (UrlInfo, ServerUrl there), the result it publishes, the
 * failures it tells apart and how a refused login is reported.
 */
package unnamed

import android.content.Context

typealias AppContainer = AppConfig

/** How the form signs in: with a user name and password, or with a pasted access token. */
enum class LoginMode { PASSWORD, TOKEN }

/** Which field a refused login points at. */
enum class LoginField { ADDRESS, CREDENTIALS }

/** A signed-in account: the server entry to save, its credentials and what whoami said. */
class LoginResult(
    @JvmField val server: com.raldevex.synapsectrl.data.server.Server,
    @JvmField val credentials: ServerInfo,
    @JvmField val account: com.raldevex.synapsectrl.data.api.Whoami,
)

/** Neither a password, a token nor a saved token was given. */
class NoCredentialsException(message: String?, cause: Throwable?) : ApiException(message, cause)

/** The server refused the user name and password. */
typealias LoginException = InvalidCredentialsException

/** Something answered at the address, but not a Matrix homeserver. */
typealias ServerCheckException = ResponseParseException

/** whoami gives no display name; the account keeps none until it is read elsewhere. */
val com.raldevex.synapsectrl.data.api.Whoami.displayName: String? get() = null

/** A server address: its base URL, the host (with any port) and whether it is HTTPS. */
class UrlInfo(@JvmField val baseUrl: String, @JvmField val host: String, @JvmField val isHttps: Boolean) {
    companion object {
        /**
         * The address typed into the form: a host (TextCompose.HOST_PATTERN) with an optional
         * http:// or https:// and path; https when no scheme is given. Null when it is not one.
         */
        @JvmStatic
        fun parse(input: String): UrlInfo? {
            val text = input.trim().trimEnd('/')
            val scheme = when {
                text.startsWith("https://", ignoreCase = true) -> "https"
                text.startsWith("http://", ignoreCase = true) -> "http"
                "://" in text -> return null
                else -> "https"
            }
            val rest = text.substringAfter("://")
            val host = rest.substringBefore('/')
            if (!TextCompose.HOST_PATTERN.matches(host)) return null
            return UrlInfo("$scheme://$rest", host, scheme == "https")
        }
    }
}

typealias ServerUrl = UrlInfo

/** A refused login: the address (serverCheck) or the credentials are at fault; marks that field and reports why. */
fun handleLoginFailure(url: ServerUrl, serverCheck: Boolean, markField: (LoginField) -> Unit, report: (Throwable) -> Unit) {
    markField(if (serverCheck) LoginField.ADDRESS else LoginField.CREDENTIALS)
    report(if (serverCheck) ResponseParseException() else InvalidCredentialsException(url.host))
}

/** A failure as the user reads it; serverName names the server in it. */
fun describeError(context: Context, error: Throwable, serverName: String): String = ErrorTexts.describe(context, error, serverName)
