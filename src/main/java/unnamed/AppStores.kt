/*
 * The app's settings store and the two owners that read it: Injector hands out the one
 * preferences DataStore per process, Owner (kind 11) turns it into the SettingsState and writes
 * settings back, NotificationMirror (kind 8) turns it into the ConfigState and mirrors the polling
 * switch into the "notify_mirror" preferences, which start-up reads synchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.StateFlow

private val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

interface SourceProvider {
    fun source(): FlowSource<Preferences>
}

/** The settings DataStore, with its data flow as a FlowSource. */
class PreferenceSource(private val store: DataStore<Preferences>) : DataStore<Preferences> by store, SourceProvider {
    override fun source(): FlowSource<Preferences> = FlowOf(store.data)
}

class Injector private constructor(@JvmField val dataSource: PreferenceSource) {
    companion object {
        @Volatile private var instance: Injector? = null

        @JvmStatic
        fun forContext(context: Context): Injector = instance ?: synchronized(this) {
            instance ?: Injector(PreferenceSource(context.applicationContext.settingsStore)).also { instance = it }
        }
    }
}

/** Kind 11 is the settings owner; kind 10 is the saved-state owner of MainActivity's inlined constructor. */
class Owner(private val kind: Byte) {
    @JvmField var host: Any? = null
    @JvmField var state: StateFlow<SettingsState>? = null

    /** Registers a saved-state provider under [key] with the host registry. */
    fun register(key: String, provider: Any) {
        (host as Registry).values[key] = provider
    }

    fun map(prefs: Any?): SettingsState = SettingsState.from(prefs as Preferences)

    /** Writes the settings that [transform] makes of the current ones. */
    suspend fun save(transform: (SettingsState) -> SettingsState) {
        Injector.forContext(host as Context).dataSource.edit { prefs -> write(prefs, transform(SettingsState.from(prefs))) }
    }

    /** Writes what a decompiled transform (SettingsMapper) makes of the current settings. */
    suspend fun save(transform: BooleanCallback) {
        val apply: (SettingsState) -> SettingsState = { transform.invoke(it) as SettingsState }
        save(apply)
    }

    /** A settings flag from a settings row (StoreWriteAction): 3 hides screenshots, 4 hides from recents, 5 dynamic colour. */
    suspend fun dispatch(request: OwnerRequest) = save {
        when (request.code) {
            3 -> it.copy(hideScreenshots = request.flag)
            4 -> it.copy(hideRecents = request.flag)
            else -> it.copy(dynamicColor = request.flag)
        }
    }

    private fun write(prefs: MutablePreferences, settings: SettingsState) {
        prefs[SettingsState.THEME_MODE] = settings.themeMode.name
        prefs[SettingsState.DYNAMIC_COLOR] = settings.dynamicColor
        prefs[SettingsState.HIDE_SCREENSHOTS] = settings.hideScreenshots
        prefs[SettingsState.HIDE_RECENTS] = settings.hideRecents
        prefs[SettingsState.LOCK_POLICY] = settings.settings.name
        prefs[SettingsState.BIOMETRIC_UNLOCK] = settings.biometricUnlock
    }
}

/** A write request to the settings owner: [code] names the setting, [flag] its new value. */
class OwnerRequest(@JvmField val code: Int) {
    @JvmField var flag: Boolean = false
}

class NotificationMirror(private val kind: Byte) {
    @JvmField var context: Context? = null
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var configFlow: StateFlow<ConfigState>? = null

    /** The stored config; the polling switch falls back to the mirrored one. */
    fun map(prefs: Any?): ConfigState {
        val config = ConfigState.from(prefs as Preferences, ConfigState(enabled = this.prefs!!.getBoolean("polling", false)))
        this.prefs!!.edit().putBoolean("polling", config.enabled).apply()
        return config
    }
}
