/*
 * Creates a registration token through the admin API from a label, an optional use limit and an
 * optional expiry. It then shares an invite for the server using that token and a message.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.RegistrationToken
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.Server

internal class RegisterTokenTask(
    private val api: SynapseApi,
    private val label: String,
    private val limit: Int?,
    private val expiry: Long?,
    private val server: Server,
    private val context: Context,
    private val message: String,
) {
    suspend fun run() {
        // A failed token request throws here, so no invite is shared.
        val token: RegistrationToken = AdminApi.createRegistrationToken(api, label, limit, expiry)
        shareInvite(server, context, message, token)
    }
}
