/*
 * Converts privacy and notification settings into a JSON backup string, and hands a backup to the
 * settings stores. Serializing flattens both states into one SettingsBackup. Writing passes the
 * same backup to the owner first and then to the config store.
 */
package com.raldevex.synapsectrl.data.settings

import unnamed.ConfigState
import unnamed.ConfigStore
import unnamed.Owner
import unnamed.SettingsMapper
import unnamed.SettingsState
import unnamed.appJson

object SettingsExporter {

    fun serializeBackup(
        privacy: SettingsState,
        config: ConfigState,
        createdAt: String
    ): String {
        // Events are stored as their name strings, while the app name, format and version are
        // fixed in every backup.
        val bak = SettingsBackup(
            app = "SynapseCtrl",
            format = 1,
            appVersion = "1.9.0",
            createdAt = createdAt,
            hideScreenshots = privacy.hideScreenshots,
            hideRecents = privacy.hideRecents,
            intervalMinutes = config.intervalMinutes,
            events = config.events.map { it.name }.toList(),
            mediaThresholdGb = config.mediaThresholdGb
        )
        return appJson.encodeToString(SettingsBackup.serializer(), bak)
    }

    suspend fun writeBackup(
        backup: SettingsBackup,
        owner: Owner,
        sink: ConfigStore
    ) {
        // The owner save finishes before the send starts, because both calls suspend one after the
        // other.
        owner.save(SettingsMapper(0).apply {
            this.backup = backup
        })

        sink.send(SettingsMapper(1).apply {
            this.backup = backup
        })
    }
}
