/*
 * What SynapseApi.resolveSession learned about a signed-in session: the server's version and the
 * admin's user and device.
 */
package unnamed

data class SessionStatus(@JvmField val serverVersion: String, @JvmField val userId: String, @JvmField val deviceId: String?)
