/*
 * What DataActionTask's variants take in their slots: the file an export writes and the stream it
 * writes through (variant 0), the registration token being edited (variant 1) and the member
 * removed from a room (variant 3). Also the JSON encoding of ApiCallContinuation.callRequest, and
 * the two steps of QuarantineResultAction's message: closing the chosen file and the undo.
 */
package unnamed

import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.LocalMedia
import com.raldevex.synapsectrl.data.admin.RegistrationToken
import com.raldevex.synapsectrl.data.api.SynapseApi
import java.io.File
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType

/** The file an export writes. */
class ExportRequest(@JvmField val file: File)

/** The export's view of the file's stream: writes go through, closing is left to the export. */
class OutputSink(private val stream: OutputStream) : OutputStream() {
    override fun write(b: Int) = stream.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)
}

/** A registration token being edited. */
class RequestContainer(@JvmField val registrationToken: RegistrationToken)

/** The user removed from a room, by id. */
class PurgeRequestWrapper(@JvmField val id: String)

/** The JSON that request bodies are written in, and their media type. */
object JsonSupport {
    val json get() = appJson
    val mediaType = "application/json".toMediaType()
}

/** DismissAction 8: when a quarantine change's message goes, clears the state it came from (the changed file). */
class DismissAction(private val state: ObservableState, completion: Any?, private val kind: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        state.value = null
    }
}

/**
 * QuarantineAction 2, the undo of a quarantine change on [server]'s file [media]: quarantines it
 * again when the change released it ([unquarantined]), and releases it otherwise.
 */
class QuarantineAction(
    private val api: SynapseApi,
    private val server: String,
    private val media: LocalMedia,
    private val unquarantined: Boolean,
    completion: Any?,
    private val kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() = AdminApi.setMediaQuarantined(api, server, media.mediaId, unquarantined)
}
