/*
 * Writes of the notification settings (ConfigState) from their settings rows: an event kind on or
 * off, and the media size limit. They go to the settings store on the container's scope.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch

object NotifySettings {
    @JvmStatic
    fun setKind(app: AppConfig, kind: MediaKind, on: Boolean) {
        app.scope.launch {
            Injector.forContext(app.context).dataSource.edit { prefs ->
                val kinds = ConfigState.from(prefs, ConfigState()).enabledKinds
                prefs[ConfigState.KINDS] = (if (on) kinds + kind else kinds - kind).joinToString(",") { it.name }
            }
        }
    }

    @JvmStatic
    fun setMediaThreshold(app: AppConfig, gigabytes: Int) {
        app.scope.launch { Injector.forContext(app.context).dataSource.edit { it[ConfigState.MEDIA_THRESHOLD_GB] = gigabytes } }
    }
}
