/*
 * What the settings backup (BackupAdminCoroutine.saveBackup, SettingsExporter) names: the stored
 * states it loads, the notification config store a restore writes through and the file write. Also
 * the room details loadAdminRoom combines, over AdminApi.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminRoom
import com.raldevex.synapsectrl.data.admin.BlockStatus
import com.raldevex.synapsectrl.data.admin.RoomMembers
import com.raldevex.synapsectrl.data.admin.RoomState
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.settings.SettingsExporter
import kotlinx.coroutines.flow.StateFlow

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

/** A room with its members, state and block status (loadAdminRoom). */
data class AdminRoomDetails(val room: AdminRoom, val members: RoomMembers, val state: RoomState, val block: BlockStatus)

suspend fun SynapseApi.getRoom(roomId: String) = AdminApi.getAdminRoom(this, roomId)
suspend fun SynapseApi.getMembers(roomId: String) = AdminApi.getRoomMembers(this, roomId)
suspend fun SynapseApi.getState(roomId: String) = AdminApi.getRoomState(this, roomId)
suspend fun SynapseApi.getBlock(roomId: String) = AdminApi.getRoomBlockStatus(this, roomId)
