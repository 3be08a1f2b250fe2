/*
 * What DataActionTask's variants take in their slots: the file an export writes and the stream it
 * writes through (variant 0), the registration token being edited (variant 1) and the member
 * removed from a room (variant 3).
 */
package unnamed

import com.raldevex.synapsectrl.data.admin.RegistrationToken
import java.io.File
import java.io.OutputStream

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
