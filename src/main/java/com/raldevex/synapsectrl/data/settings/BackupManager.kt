/*
 * Restores a read settings backup (CoroutineTask kind 3): the settings owner and the notification
 * config take their parts of it, as SettingsExporter.writeBackup hands them on.
 */
package com.raldevex.synapsectrl.data.settings

import kotlin.coroutines.Continuation
import unnamed.AppConfig
import unnamed.ConfigStore
import unnamed.Owner
import unnamed.callSuspend

class BackupManager {
    /** Runs the restore for [cont]; returns COROUTINE_SUSPENDED while it runs. */
    fun restore(backup: SettingsBackup, settings: Owner, app: AppConfig, cont: Continuation<Any?>): Any? = callSuspend(cont) {
        SettingsExporter.writeBackup(backup, settings, ConfigStore(app.context, app.notifications.configFlow!!.value))
    }

    companion object {
        @JvmField val INSTANCE = BackupManager()
    }
}
