/*
 * The settings (SettingsRoute) and the notification settings (NotificationsRoute). Settings runs
 * ContentLambda's rows (the default case: Servers and the current server's read-only switch; case
 * 7: Notifications), the privacy switches (StoreWriteAction) and the theme rows. Notifications has
 * the polling switch and its interval over AdminPanelContent case 0 (the event kinds and the media
 * size limit); Settings ends with the backup rows (ScreenContentLambda case 0) over document pickers:
 * a save runs BackupAdminCoroutine's saveBackup, a restore reads the file and asks before it writes.
 * The app lock section turns the lock on or off, changes the PIN (each through ComposeLambdaBody
 * case 2, shown in place of the list while its mode in LockSettings.mode is set) and picks the auto-lock timeout.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.raldevex.synapsectrl.data.settings.SettingsBackup
import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Password
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Screenshot
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import com.raldevex.synapsectrl.R
import kotlinx.coroutines.launch

/**
 * Builds the settings list from the active server, the settings state and the notification config,
 * and swaps the whole screen for the app-lock flow whenever LockSettings.mode holds a mode. Most
 * rows go through SettingsRows. Their callbacks either launch saves on app.scope, call
 * NotifySettings or set LockSettings.mode. NotificationsScreen reads the same config flow and
 * passes its live State to AdminPanelContent case 0. The backup rows hold a parsed backup in
 * pending until the user confirms the restore.
 */
@Composable
fun SettingsScreen(app: AppConfig) {
    val repository = app.serverRepository
    val servers by repository.serverFlow.collectAsState()
    val activeId by repository.activeIdFlow.collectAsState()
    // state and configFlow are asserted with !!, so composing this screen while either is still
    // null throws NullPointerException.
    val settings by app.settings.state!!.collectAsState()
    val config = ObservableState.of(app.notifications.configFlow!!.collectAsState())
    val navigate = LocalActionCallback.CURRENT.current
    val context = LocalContext.current
    // This is null when activeId matches no saved server, and then the server rows below are left
    // out.
    val server = servers.firstOrNull { it.id == activeId }
    val lockMode by LockSettings.mode.collectAsState()
    // While a lock mode is set, the lock flow replaces the whole list and the return skips
    // everything after it. Clearing the mode brings the list back on the next recomposition.
    if (lockMode != null) {
        val flow = remember { ComposeLambdaBody(2.toByte()).apply { firstCapture = app; secondCapture = app.appLock } }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { flow.f(ComposerImpl(currentComposer), 0) }
        return
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenHeader(stringResource(R.string.settings_title))
        if (server != null) {
            // key(server) resets the rows' remembered state whenever the active server value
            // changes.
            key(server) { ContentRows(ContentLambda(0xff.toByte()).apply { value1 = navigate; value2 = server; value3 = app }) }
        }
        val permission = PermissionState().apply {
            // Granted needs notifications enabled for the app and, on API 33 and up, the
            // POST_NOTIFICATIONS runtime permission, which lower versions lack. The check runs
            // again on each recomposition.
            granted = NotificationManagerCompat.from(context).areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        }
        ContentRows(ContentLambda(7.toByte()).apply { value1 = permission; value2 = navigate; value3 = config })

        SectionTitle(stringResource(R.string.settings_privacy))
        val c = Composer(currentComposer)
        SettingsRows.switchRow(stringResource(R.string.hide_screenshots), stringResource(R.string.hide_screenshots_subtitle),
            settings.hideScreenshots, ImageVector(Icons.Outlined.Screenshot), { on: Any? -> app.write(on as Boolean, 0) }, c, 0, 0)
        SettingsRows.switchRow(stringResource(R.string.hide_recents), stringResource(R.string.hide_recents_subtitle),
            settings.hideRecents, ImageVector(Icons.Outlined.VisibilityOff), { on: Any? -> app.write(on as Boolean, 1) }, c, 0, 0)

        SectionTitle(stringResource(R.string.settings_lock))
        val locked by (app.appLock.enabled as ObservableValue<Boolean>).collectAsState()
        // The switch does not change the lock itself. Turning it on sets ENABLE and turning it off
        // sets TURN_OFF, and either one swaps the screen to the lock flow above.
        SettingsRows.switchRow(stringResource(R.string.lock_app), stringResource(R.string.lock_app_subtitle), locked,
            ImageVector(Icons.Outlined.Lock), { on: Any? -> LockSettings.mode.value = if (on as Boolean) LockFlowMode.ENABLE else LockFlowMode.TURN_OFF }, c, 0, 0)
        if (locked) {
            // defaults 24 sets bits 3 and 4 (8 + 16), so both 0L colours are ignored: the title
            // keeps Color.Unspecified and the icon takes LocalContentColor. Bit 5 is clear, so
            // opens = true draws the chevron.
            SettingsRows.actionRow(stringResource(R.string.lock_change_pin), null, ImageVector(Icons.Outlined.Password), 0L, 0L, true,
                { LockSettings.mode.value = LockFlowMode.CHANGE }, null, c, 0, 24)
            // Each SharingPolicy entry becomes an option labelled from its string resource;
            // settings.settings is the selected option, which the menu highlights.
            val timeouts = SharingPolicy.entries.map { FilterOption(it, stringResource(it.label)) }
            SettingsRows.dropdownRow(stringResource(R.string.lock_timeout), timeouts, settings.settings, ImageVector(Icons.Outlined.Timer),
                { policy: Any? -> app.scope.launch { app.settings.save { it.copy(settings = policy as SharingPolicy) } } }, c, 0, 0)
        }

        SectionTitle(stringResource(R.string.settings_appearance))
        val modes = listOf(
            FilterOption(ThemeMode.SYSTEM, stringResource(R.string.theme_system)),
            FilterOption(ThemeMode.LIGHT, stringResource(R.string.theme_light)),
            FilterOption(ThemeMode.DARK, stringResource(R.string.theme_dark)),
        )
        SettingsRows.dropdownRow(stringResource(R.string.theme), modes, settings.themeMode, ImageVector(Icons.Outlined.Palette),
            { mode: Any? -> app.scope.launch { app.settings.save { it.copy(themeMode = mode as ThemeMode) } } }, c, 0, 0)
        SettingsRows.switchRow(stringResource(R.string.dynamic_color), stringResource(R.string.dynamic_color_subtitle),
            settings.dynamicColor, ImageVector(Icons.Outlined.Wallpaper), { on: Any? -> app.write(on as Boolean, 2) }, c, 0, 0)

        SectionTitle(stringResource(R.string.settings_backup))
        BackupRows(app)
    }
}

/**
 * Backup and restore go through the system document pickers. A restore is first parsed into
 * pending and is written only after the dialog confirms it.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun androidx.compose.foundation.layout.ColumnScope.BackupRows(app: AppConfig) {
    val context = LocalContext.current
    val pending = remember { mutableStateOf<SettingsBackup?>(null) }
    // A null uri means the picker was cancelled, and then nothing runs; the save itself is
    // launched on the main dispatcher.
    val save = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) app.scope.launch(Dispatchers.Main) { saveBackup(context, app, uri) }
    }
    // CoroutineTask kind 4 gets the opened uri and the pending holder, and that holder opens the
    // confirm dialog below once it holds a backup.
    val open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) app.scope.launch(Dispatchers.Main) { CoroutineTask(context, uri, ObservableState.of(pending), null, 4).call(null) }
    }
    ScreenRows(ScreenContentLambda(0.toByte()).apply {
        primary = FileLauncher(save as ActivityResultLauncher<Any>, "synapsectrl-settings.json")
        secondary = FileLauncher(open as ActivityResultLauncher<Any>, arrayOf("application/json", "*/*"))
    })
    val backup = pending.value
    // Dismiss and Cancel drop the parsed backup. Confirm removes it from pending first, which
    // closes the dialog, and CoroutineTask kind 3 receives the captured backup and the app.
    if (backup != null) {
        AlertDialog(
            onDismissRequest = { pending.value = null },
            title = { Text(stringResource(R.string.backup_restore_confirm)) },
            text = { Text(stringResource(R.string.backup_restore_confirm_body)) },
            confirmButton = {
                TextButton(onClick = {
                    pending.value = null
                    app.scope.launch(Dispatchers.Main) { CoroutineTask(context, backup, app, null, 3).call(null) }
                }) { Text(stringResource(R.string.restore)) }
            },
            dismissButton = { TextButton(onClick = { pending.value = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** A settings flag through the settings owner: kind 0 hides screenshots, 1 hides from recents, 2 dynamic colour. */
private fun AppConfig.write(on: Boolean, kind: Int) {
    // StoreWriteAction runs in a coroutine on app.scope and is handed that coroutine's own scope.
    scope.launch { StoreWriteAction(this@write, on, kind.toByte()).invoke(this) }
}

@Composable
fun NotificationsScreen(app: AppConfig) {
    val configFlow = app.notifications.configFlow!!
    // The State itself is kept because AdminPanelContent receives it as its stateHolder, while
    // config is this composition's read of it.
    val configState = configFlow.collectAsState()
    val config = configState.value
    val context = LocalContext.current

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenHeader(stringResource(R.string.notifications))
        val c = Composer(currentComposer)
        SettingsRows.switchRow(stringResource(R.string.notifications_enable), stringResource(R.string.notifications_subtitle),
            config.enabled, null, { on: Any? -> NotifySettings.setEnabled(app, on as Boolean) }, c, 0, 0)
        if (config.enabled) {
            val options = ConfigState.validIntervals.map { FilterOption(it, intervalLabel(context, it)) }
            SettingsRows.dropdownRow(stringResource(R.string.notifications_interval), options, config.intervalMinutes,
                ImageVector(Icons.Outlined.Schedule), { minutes: Any? -> NotifySettings.setInterval(app, minutes as Int) }, c, 0, 0)
        }
        SectionTitle(stringResource(R.string.notifications_kinds))
        Column {
            val kinds = AdminPanelContent(0.toByte())
            // flag passes whether polling is on. The media filter is a fresh MediaFilterState
            // here, and secondary, text and stateHolder pass the app, the context and the live
            // config.
            kinds.flag = config.enabled
            kinds.primary = MediaFilterState()
            kinds.secondary = app
            kinds.text = context
            kinds.stateHolder = ObservableState.of(configState)
            kinds.renderContent(null, Composer(currentComposer), 1)
        }
    }
}

/**
 * Under 60 minutes the value is shown as minutes; from 60 up it is shown as whole hours by integer
 * division, so 30 gives 30 minutes, 120 gives 2 hours and 90 gives 1 hour.
 */
private fun intervalLabel(context: Context, minutes: Int) =
    if (minutes < 60) context.getString(R.string.interval_minutes, minutes) else context.resources.getQuantityString(R.plurals.interval_hours, minutes / 60, minutes / 60)

/** Runs ContentLambda rows on the composer wrapper they cast to. */
@Composable
private fun ContentRows(rows: ContentLambda) {
    // ContentLambda is invoked with no item scope, a UiTreeBuilder over the current composer and a
    // changed value of 0.
    Column { rows.invoke(null, UiTreeBuilder(currentComposer), 0) }
}
