/*
 * What SynapseApi.resolveSession learned about a signed-in session: the server's version and the
 * admin's user and device.
 */
package unnamed

data class SessionStatus(val serverVersion: String, val userId: String, val deviceId: String?)
