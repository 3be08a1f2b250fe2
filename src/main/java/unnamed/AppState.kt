/*
 * The app-wide states the container shares as flows: the settings (theme, privacy and lock
 * policy), the notification config, and the session manager's sign-in state.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.raldevex.synapsectrl.R
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

enum class ThemeMode { SYSTEM, LIGHT, DARK }

/** When the app lock closes again after the app goes to the background; a negative timeout never. */
enum class SharingPolicy(@JvmField val idleTimeout: Long, @JvmField val label: Int) {
    IMMEDIATELY(0L, R.string.lock_timeout_now),
    ONE_MINUTE(60_000L, R.string.lock_timeout_1m),
    FIVE_MINUTES(300_000L, R.string.lock_timeout_5m),
    THIRTY_MINUTES(1_800_000L, R.string.lock_timeout_30m),
    NEVER(-1L, R.string.lock_timeout_never),
}

data class SettingsState(
    @JvmField val themeMode: ThemeMode = ThemeMode.SYSTEM,
    @JvmField val dynamicColor: Boolean = false,
    @JvmField val hideScreenshots: Boolean = false,
    @JvmField val hideRecents: Boolean = false,
    @JvmField val settings: SharingPolicy = SharingPolicy.IMMEDIATELY,
    @JvmField val biometricUnlock: Boolean = false,
) {
    companion object {
        /** The privacy flags replaced (SettingsMapper 0); the other arguments are not read. */
        @JvmStatic
        fun copy(state: SettingsState, hideScreenshots: Boolean, hideRecents: Boolean, unused: Any?, unused2: Boolean, defaults: Int) =
            state.copy(hideScreenshots = hideScreenshots, hideRecents = hideRecents)

        val THEME_MODE = stringPreferencesKey("theme_mode")
        val DYNAMIC_COLOR = booleanPreferencesKey("dynamic_color")
        val HIDE_SCREENSHOTS = booleanPreferencesKey("hide_screenshots")
        val HIDE_RECENTS = booleanPreferencesKey("hide_recents")
        val LOCK_POLICY = stringPreferencesKey("lock_policy")
        val BIOMETRIC_UNLOCK = booleanPreferencesKey("biometric_unlock")

        /** Reads the stored settings; a missing or unknown value keeps its default. */
        fun from(prefs: Preferences) = SettingsState(
            themeMode = ThemeMode.entries.firstOrNull { it.name == prefs[THEME_MODE] } ?: ThemeMode.SYSTEM,
            dynamicColor = prefs[DYNAMIC_COLOR] ?: false,
            hideScreenshots = prefs[HIDE_SCREENSHOTS] ?: false,
            hideRecents = prefs[HIDE_RECENTS] ?: false,
            settings = SharingPolicy.entries.firstOrNull { it.name == prefs[LOCK_POLICY] } ?: SharingPolicy.IMMEDIATELY,
            biometricUnlock = prefs[BIOMETRIC_UNLOCK] ?: false,
        )
    }
}

/**
 * The background notification check: on or off, how often it runs, whether it waits for an
 * unmetered network, which kinds of event it reports, and the media size (GB) that raises an alert.
 */
data class ConfigState(
    @JvmField val enabled: Boolean = false,
    @JvmField val intervalMinutes: Int = 15,
    @JvmField val unmeteredOnly: Boolean = false,
    @JvmField val enabledKinds: Set<MediaKind> = MediaKind.entries.filter { it.enabledByDefault }.toSet(),
    @JvmField val mediaThresholdGb: Int = 50,
) {
    /** Figures older than one check interval count as stale on the overview. */
    @JvmField val thresholdSeconds: Long = intervalMinutes * 60L

    /** The kinds by the backup's name for them. */
    val events: Set<MediaKind> get() = enabledKinds

    /** What a restored backup without a valid value keeps: the current values. */
    @JvmField val defaultInterval: Int = intervalMinutes
    @JvmField val defaultEvents: Set<MediaKind> = enabledKinds
    @JvmField val defaultThreshold: Int = mediaThresholdGb

    companion object {
        @JvmField val SIZE_OPTIONS = listOf(10, 25, 50, 100, 250, 500)
        /** Check intervals offered, in minutes; 15 is the shortest periodic work Android runs. */
        @JvmField val validIntervals = listOf(15, 30, 60, 180, 360, 720, 1440)
        @JvmField val validThresholds = SIZE_OPTIONS

        /** Interval, kinds and media limit replaced (SettingsMapper 1); the switches are kept. */
        @JvmStatic
        fun copy(config: ConfigState, unused: Boolean, intervalMinutes: Int, unused2: Boolean, kinds: Set<MediaKind>, mediaThresholdGb: Int, defaults: Int) =
            config.copy(intervalMinutes = intervalMinutes, enabledKinds = kinds, mediaThresholdGb = mediaThresholdGb)

        val ENABLED = booleanPreferencesKey("notify_enabled")
        val INTERVAL_MINUTES = intPreferencesKey("notify_interval_minutes")
        val UNMETERED_ONLY = booleanPreferencesKey("notify_unmetered_only")
        val KINDS = stringPreferencesKey("notify_kinds")
        val MEDIA_THRESHOLD_GB = intPreferencesKey("notify_media_threshold_gb")

        /** Reads the stored config over [defaults]; kinds are stored as comma-separated names. */
        fun from(prefs: Preferences, defaults: ConfigState) = ConfigState(
            enabled = prefs[ENABLED] ?: defaults.enabled,
            intervalMinutes = prefs[INTERVAL_MINUTES] ?: defaults.intervalMinutes,
            unmeteredOnly = prefs[UNMETERED_ONLY] ?: defaults.unmeteredOnly,
            enabledKinds = prefs[KINDS]?.let { names ->
                MediaKind.entries.filter { it.name in names.split(',') }.toSet()
            } ?: defaults.enabledKinds,
            mediaThresholdGb = prefs[MEDIA_THRESHOLD_GB] ?: defaults.mediaThresholdGb,
        )
    }
}

/** The session manager's view of the active session: a sync under way, its last event or status. */
data class SessionState(
    val loading: Boolean = false,
    val event: SessionEvent? = null,
    val status: SessionStatus? = null,
)
