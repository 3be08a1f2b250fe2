/*
 * Performs one of four suspendable admin or file actions picked by the variant, with three untyped
 * parameter slots whose meaning depends on the mode. invoke casts the slots to what each mode
 * needs: an export request and its data for 0, a registration-token update for 1, a remote-media
 * purge for 2 and a kick from a room otherwise. The secondary constructor builds the export mode
 * and leaves api null, since only the other modes call the API. Every mode returns Unit.
 */
package unnamed

import android.content.Context
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.PurgedRemote
import com.raldevex.synapsectrl.data.api.SynapseApi
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class DataActionTask(
    private val api: SynapseApi?,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val variant: Int
) {
    constructor(request: ExportRequest, data: Any?) : this(null, null, request, data, 0)

    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> exportTo(param2 as ExportRequest, param3)
            1 -> updateToken()
            2 -> {
                val days = ((param3 as ObservableState).value as Number).toInt()
                // The L suffix makes the product a Long. For example, 30 days gives 2,592,000,000
                // ms before now.
                val cutoff = System.currentTimeMillis() - days * 86_400_000L
                val purged: PurgedRemote = AdminApi.purgeRemoteMediaCache(api!!, cutoff)
                (param1 as MessageSink).show((param2 as Context).getString(R.string.done_purged, purged.deleted))
                Unit
            }
            else -> kickUser()
        }
    }

    private suspend fun exportTo(request: ExportRequest, credential: Any?): Any? {
        // A missing file or directory, when opening or closing, is reported against the parent folder.
        try {
            // use closes the stream even when writing throws.
            FileOutputStream(request.file).use {
                FileExporter.write(credential, OutputSink(it))
                // sync forces the written bytes to the storage device before the stream is closed.
                it.fd.sync()
            }
        } catch (e: FileNotFoundException) {
            throw FileErrors.fileNotFound(request.file.parent, e)
        }
        return Unit
    }

    /**
     * The second and third slots are passed on as nullable Int and Long without checks.
     */
    private suspend fun updateToken(): Any? {
        AdminApi.updateRegistrationToken(
            api!!,
            (param1 as RequestContainer).registrationToken.token,
            param2 as Int?,
            param3 as Long?
        )
        return Unit
    }

    /**
     * The first and third slots are passed as strings, and the second supplies the id.
     */
    private suspend fun kickUser(): Any? {
        AdminApi.kickUserFromRoom(
            api!!,
            param1 as String,
            (param2 as PurgeRequestWrapper).id,
            param3 as String
        )
        return Unit
    }
}
