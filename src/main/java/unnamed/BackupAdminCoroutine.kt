/*
 * Saves a settings backup to a document and loads admin room details, both as suspend functions
 * for the caller's coroutine scope. saveBackup turns any failure from loading, serializing or
 * writing into a failure toast rather than an exception. loadAdminRoom issues four API requests
 * for one room at the same time and combines their results.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.settings.SettingsExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime

/** Serializes the current settings and state, writes them to [uri] and reports the outcome in a toast. */
suspend fun saveBackup(
    context: Context,
    app: AppContainer,
    uri: android.net.Uri,
) {
    // runCatching covers loading, serializing and writing together, so a failure at any step shows
    // the failure toast and nothing is rethrown.
    val result = runCatching {
        val payload = SettingsExporter.serializeBackup(
            app.settingsSource.load(),
            app.stateSource.load(),
            OffsetDateTime.now().toString(),
        )
        // Only the write is moved to the IO dispatcher, while loading and serializing run on the
        // caller's dispatcher.
        withContext(Dispatchers.IO) {
            SettingsExporter.writeBackup(context, uri, payload)
        }
    }
    Toast.makeText(
        context,
        if (result.isSuccess) R.string.backup_saved else R.string.backup_save_failed,
        Toast.LENGTH_LONG,
    ).show()
}

/** Loads the admin room together with its members, state and block status, fetched concurrently. */
suspend fun loadAdminRoom(api: SynapseApi, roomId: String): AdminRoomDetails =
    coroutineScope {
        // All four requests start before any await, so they overlap; if one fails, coroutineScope
        // cancels the rest and rethrows that failure.
        val room = async { api.getRoom(roomId) }
        val members = async { api.getMembers(roomId) }
        val state = async { api.getState(roomId) }
        val block = async { api.getBlock(roomId) }
        AdminRoomDetails(room.await(), members.await(), state.await(), block.await())
    }
