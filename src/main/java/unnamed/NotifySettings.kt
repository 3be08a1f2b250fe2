/*
 * Writes of the notification settings (ConfigState) from their settings rows: an event kind on or
 * off, the media size limit, the polling switch and its interval. They go to the settings store
 * on the container's scope.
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

    @JvmStatic
    fun setEnabled(app: AppConfig, on: Boolean) {
        app.scope.launch { Injector.forContext(app.context).dataSource.edit { it[ConfigState.ENABLED] = on } }
    }

    @JvmStatic
    fun setInterval(app: AppConfig, minutes: Int) {
        app.scope.launch { Injector.forContext(app.context).dataSource.edit { it[ConfigState.INTERVAL_MINUTES] = minutes } }
    }
}
