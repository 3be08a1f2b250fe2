/*
 * Writes of the notification settings (ConfigState) from their settings rows: an event kind on or
 * off, the media size limit, the polling switch and its interval. Each goes to the settings store
 * on the container's scope through HealthCheckRoutine variant 2, the config store's writer.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch

object NotifySettings {
    @JvmStatic
    fun setKind(app: AppConfig, kind: MediaKind, on: Boolean) =
        write(app) { it.copy(enabledKinds = if (on) it.enabledKinds + kind else it.enabledKinds - kind) }

    @JvmStatic
    fun setMediaThreshold(app: AppConfig, gigabytes: Int) = write(app) { it.copy(mediaThresholdGb = gigabytes) }

    @JvmStatic
    fun setEnabled(app: AppConfig, on: Boolean) = write(app) { it.copy(enabled = on) }

    @JvmStatic
    fun setInterval(app: AppConfig, minutes: Int) = write(app) { it.copy(intervalMinutes = minutes) }

    private fun write(app: AppConfig, transform: (ConfigState) -> ConfigState) {
        val update = object : BooleanCallback {
            override fun invoke(p1: Any?): Any = transform(p1 as ConfigState)
        }
        app.scope.launch {
            val holder = ConfigHolder()
            Injector.forContext(app.context).dataSource.edit { prefs ->
                @Suppress("UNCHECKED_CAST")
                (HealthCheckRoutine(update, ConfigCodec(), holder, null, 2) as suspend (ConfigWriter) -> Unit).invoke(ConfigWriter(prefs))
            }
        }
    }
}

/** The settings store's preferences while they are edited. */
class ConfigWriter(@JvmField val prefs: MutablePreferences) {
    /** Kinds (a set of names) are stored as the comma-separated names that ConfigState.from reads. */
    @Suppress("UNCHECKED_CAST")
    fun put(key: ConfigKey, value: Any?) {
        prefs[key.key as Preferences.Key<Any>] = if (value is Set<*>) value.joinToString(",") else value!!
    }
}

class ConfigKey(@JvmField val key: Preferences.Key<*>)

object ConfigKeys {
    @JvmField val VALUE = ConfigKey(ConfigState.ENABLED)
    @JvmField val COUNT = ConfigKey(ConfigState.INTERVAL_MINUTES)
    @JvmField val OPTION = ConfigKey(ConfigState.UNMETERED_ONLY)
    @JvmField val KINDS = ConfigKey(ConfigState.KINDS)
    @JvmField val LIMIT = ConfigKey(ConfigState.MEDIA_THRESHOLD_GB)
}

/** Reads the config being edited. */
class ConfigCodec {
    companion object {
        @JvmStatic fun snapshot(writer: ConfigWriter) = ConfigState.from(writer.prefs, ConfigState())
    }
}

/** The polling switch as the write left it. */
class ConfigHolder { @JvmField var value = false }
