/*
 * The saved servers: the list as JSON under "servers" in the "servers" preferences, the active id
 * under "active", and each server's access token under raw(id), sealed by the app lock when it is
 * on ("vault1:..."). serverState/serverFlow and activeIdState/activeIdFlow are their state flows.
 */
package com.raldevex.synapsectrl.data.server

import android.content.SharedPreferences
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

    /** The stored credentials of [id]: empty when there are none or the app lock keeps them sealed. */
    fun serverInfo(id: String): ServerInfo {
        val stored = prefs.getString(raw(id), null) ?: return ServerInfo()
        val token = if (stored.startsWith("vault1:")) appLock?.decryptString(stored) else stored
        return ServerInfo(token ?: "")
    }

    /** A server with no usable credentials cannot be reached for a remote logout. */
    fun isOffline(id: String) = serverInfo(id).token.isEmpty()

    companion object {
        @JvmStatic
        fun raw(id: String) = "token_$id"
    }
}
