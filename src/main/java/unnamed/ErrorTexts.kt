/*
 * How a failed call is put to the user: what the server (named serverName) answered, or that it
 * could not be reached, or that the server is read-only.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.R
import java.io.IOException

object ErrorTexts {
    @JvmStatic
    fun describe(context: Context, error: Throwable, serverName: String): String = when {
        error is ReadOnlyException -> context.getString(R.string.error_read_only)
        error is NotAdminException -> context.getString(R.string.error_not_admin, serverName)
        error is ServerRateLimitedException -> context.getString(R.string.error_rate_limited)
        error is InvalidCredentialsException -> context.getString(R.string.error_wrong_password)
        error is ServerUnauthorizedException -> context.getString(R.string.error_bad_token)
        error is NoCredentialsException -> context.getString(R.string.error_no_credentials)
        error is ResponseParseException || error is AdminApiUnavailableException || error is ServerRedirectException ||
            error is IllegalArgumentException -> context.getString(R.string.error_bad_address, serverName)
        error is IOException || error.cause is IOException -> context.getString(R.string.error_unreachable, serverName)
        error is ServerException && error.message == null -> context.getString(R.string.error_no_password_login, serverName)
        else -> error.message ?: error.javaClass.simpleName
    }
}
