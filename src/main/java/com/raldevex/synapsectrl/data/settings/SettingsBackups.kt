/*
 * SettingsBackup built with named values, as SettingsExporter builds it (the class has only its
 * no-argument constructor and public fields).
 */
package com.raldevex.synapsectrl.data.settings

fun SettingsBackup(
    app: String, format: Int, appVersion: String, createdAt: String, hideScreenshots: Boolean?, hideRecents: Boolean?,
    intervalMinutes: Int?, events: List<String>?, mediaThresholdGb: Int?,
) = SettingsBackup().also {
    it.app = app
    it.format = format
    it.appVersion = appVersion
    it.createdAt = createdAt
    it.hideScreenshots = hideScreenshots
    it.hideRecents = hideRecents
    it.intervalMinutes = intervalMinutes
    it.events = events
    it.mediaThresholdGb = mediaThresholdGb
}
