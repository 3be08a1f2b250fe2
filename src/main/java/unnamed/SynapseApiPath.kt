/*
 * The three URL namespaces SynapseApi.buildUrl knows: the Matrix client API, the authenticated
 * media API and the versioned Synapse admin API. AdminApi names the admin versions ApiVersion.
 */
package unnamed

sealed class SynapseApiPath {
    data object ClientApi : SynapseApiPath()

    data object MediaApi : SynapseApiPath()

    data class Admin(val version: Int) : SynapseApiPath()
}

typealias ApiVersion = SynapseApiPath.Admin

object ApiVersions {
    /** Kicking goes through the client API's rooms/{roomId}/kick, as the room's admin. */
    val KICK: SynapseApiPath = SynapseApiPath.ClientApi
}
