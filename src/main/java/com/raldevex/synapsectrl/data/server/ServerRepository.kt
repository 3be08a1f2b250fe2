/*
 * The saved servers: the list as JSON under "servers" in the "servers" preferences, the active id
 * under "active", and each server's access token under raw(id), sealed by the app lock when it is
 * on ("vault1:..."). serverState/serverFlow and activeIdState/activeIdFlow are their state flows.
 * setReadOnly saves a server's read-only switch; context, unregistrar and session are what
 * ServerCleanupJob reaches through the repository.
 */
package com.raldevex.synapsectrl.data.server

import android.content.Context
import android.content.SharedPreferences
import unnamed.AppConfig
import unnamed.ServerSessionManager
import unnamed.SynapseSession
import android.util.Base64
import unnamed.AppLockManager
import unnamed.BackStackFlows
import unnamed.ContainerHolder
import unnamed.JsonFormat
import unnamed.ObservableValue
import unnamed.SerializerWrapper
import unnamed.ServerInfo

class ServerRepository {
    @JvmField var appLock: AppLockManager? = null
    lateinit var prefs: SharedPreferences
    lateinit var json: JsonFormat
    lateinit var serializer: SerializerWrapper
    lateinit var serverState: ObservableValue<List<Server>>
    lateinit var serverFlow: BackStackFlows<List<Server>>
    lateinit var activeIdState: ObservableValue<String?>
    lateinit var activeIdFlow: BackStackFlows<String?>
    lateinit var bootstrap: ContainerHolder

    /** Makes [id] the active server, or none for null. */
    fun switchTo(id: String?) {
        prefs.edit().putString("active", id).apply()
        activeIdState.value = id
    }

    /**
     * Adds [server] (or replaces the entry with its id) with [token] as its credentials, then makes
     * it active; an empty token keeps the stored one.
     */
    fun save(server: Server, token: String) {
        synchronized(this) {
            val list = serverState.value
            val updated = if (list.any { it.id == server.id }) list.map { if (it.id == server.id) server else it } else list + server
            val edit = prefs.edit().putString("servers", json.encodeToString(serializer, updated))
            if (token.isNotEmpty()) edit.putString(raw(server.id), seal(token))
            edit.apply()
            serverState.value = updated
            switchTo(server.id)
        }
    }

    /** [token] as it is stored: sealed by the app lock's vault while the lock is on and open, else plain. */
    private fun seal(token: String): String {
        val lock = appLock ?: return token
        val key = lock.masterKey
        if (!lock.isEnabled() || key == null) return token
        return "vault1:" + Base64.encodeToString(lock.encryptGcm(key, token.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The stored credentials of [id]: empty when there are none or the app lock keeps them sealed. */
    fun serverInfo(id: String): ServerInfo {
        val stored = prefs.getString(raw(id), null) ?: return ServerInfo()
        val token = if (stored.startsWith("vault1:")) appLock?.decryptString(stored) else stored
        return ServerInfo(token ?: "")
    }

    /** Saves [id]'s read-only switch in the server list. */
    fun setReadOnly(id: String, readOnly: Boolean) = synchronized(this) {
        val updated = serverState.value.map { if (it.id == id) it.copy(readOnly = readOnly) else it }
        prefs.edit().putString("servers", json.encodeToString(serializer, updated)).apply()
        serverState.value = updated
    }

    private val container: AppConfig get() = bootstrap.container

    /** The application context, for what is kept per server outside this list (ServerCleanupJob). */
    val context: Context get() = container.context

    /** Logs a server out and takes it off the list (ServerSessionManager.logoutServer, as unregister). */
    val unregistrar: ServerSessionManager get() = container.sessionManager

    /** The session side of the servers: the credentials the session manager has cached. */
    val session: SynapseSession get() = SynapseSession(container.sessionManager)

    /** A server with no usable credentials cannot be reached for a remote logout. */
    fun isOffline(id: String) = serverInfo(id).token.isEmpty()

    companion object {
        @JvmStatic
        fun raw(id: String) = "token_$id"
    }
}
