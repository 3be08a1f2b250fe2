/*
 * What the settings backup (BackupAdminCoroutine.saveBackup, SettingsExporter) names: the stored
 * states it loads, the notification config store a restore writes through, the file write, and the
 * restore's reading and checking of a chosen file (the shell part of the restore). Also the room
 * details loadAdminRoom combines, over AdminApi.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.datastore.preferences.core.edit
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminRoom
import com.raldevex.synapsectrl.data.admin.BlockStatus
import com.raldevex.synapsectrl.data.admin.RoomMembers
import com.raldevex.synapsectrl.data.admin.RoomState
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.settings.SettingsBackup
import com.raldevex.synapsectrl.data.settings.SettingsExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** A shared state as the backup loads it: its current value. */
class StoredState<T>(private val flow: StateFlow<T>) {
    suspend fun load(): T = flow.value
}

/** The notification config in the settings store; send writes what [transform] makes of the stored one. */
class ConfigStore(private val context: Context, private val defaults: ConfigState) {
    suspend fun send(transform: BooleanCallback) {
        Injector.forContext(context).dataSource.edit { prefs ->
            val config = transform.invoke(ConfigState.from(prefs, defaults)) as ConfigState
            prefs[ConfigState.ENABLED] = config.enabled
            prefs[ConfigState.INTERVAL_MINUTES] = config.intervalMinutes
            prefs[ConfigState.UNMETERED_ONLY] = config.unmeteredOnly
            prefs[ConfigState.KINDS] = config.enabledKinds.joinToString(",") { it.name }
            prefs[ConfigState.MEDIA_THRESHOLD_GB] = config.mediaThresholdGb
        }
    }
}

/** Writes a serialized backup to the document at [uri]. */
fun SettingsExporter.writeBackup(context: Context, uri: Uri, payload: String) {
    context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(payload.toByteArray()) }
}

/** The newest backup format this version reads. */
private const val BACKUP_FORMAT = 1

/** Reads the backup at [uri]; a file that is not this app's backup, or too new, is refused with a toast. */
suspend fun readBackup(context: Context, uri: Uri): SettingsBackup? {
    val backup = runCatching {
        withContext(Dispatchers.IO) {
            val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
            appJson.decodeFromString(SettingsBackup.serializer(), text)
        }
    }.getOrNull()
    val refusal = when {
        backup == null || backup.app != "SynapseCtrl" -> R.string.backup_not_valid
        backup.format > BACKUP_FORMAT -> R.string.backup_too_new
        else -> null
    }
    if (refusal != null) {
        Toast.makeText(context, refusal, Toast.LENGTH_LONG).show()
        return null
    }
    return backup
}

/** Hands a read backup to the settings owner and the notification config, then reports the outcome. */
suspend fun restoreBackup(context: Context, app: AppConfig, backup: SettingsBackup) {
    val result = runCatching {
        SettingsExporter.writeBackup(backup, app.settings, ConfigStore(context, app.notifications.configFlow!!.value))
    }
    Toast.makeText(context, if (result.isSuccess) R.string.backup_restored else R.string.backup_restore_failed, Toast.LENGTH_LONG).show()
}

/** A room with its members, state and block status (loadAdminRoom). */
data class AdminRoomDetails(val room: AdminRoom, val members: RoomMembers, val state: RoomState, val block: BlockStatus)

suspend fun SynapseApi.getRoom(roomId: String) = AdminApi.getAdminRoom(this, roomId)
suspend fun SynapseApi.getMembers(roomId: String) = AdminApi.getRoomMembers(this, roomId)
suspend fun SynapseApi.getState(roomId: String) = AdminApi.getRoomState(this, roomId)
suspend fun SynapseApi.getBlock(roomId: String) = AdminApi.getRoomBlockStatus(this, roomId)
