/*
 * Avatars of TextCompose.ProfileAvatar: the loaded image (AvatarImage), a cache of them by mxc URL
 * (AvatarCache), its painter (AvatarPainter), and the two suspend blocks that load one
 * (LoaderTask 5: a thumbnail through the active session's media API) and hand it to the avatar's
 * state (EffectTask 1). TwoArgFunction is the suspend-block shape they share.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException

class AvatarImage(@JvmField val bitmap: Bitmap)

object AvatarCache {
    @JvmField val entries = LruCache<String, AvatarImage>(64)
}

/** Draws an avatar's bitmap; size packs its width (high 32 bits) and height (low 32 bits). */
class AvatarPainter(image: AvatarImage, size: Long) : Painter() {
    @JvmField var initialized = false
    private val painter = BitmapPainter(image.bitmap.asImageBitmap(), IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()))

    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}

/** A suspend block run as invoke(scope, continuation); call runs it from a coroutine. */
abstract class TwoArgFunction : (Any?, Continuation<Any?>) -> Any? {
    abstract suspend fun call(scope: Any?): Any?

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { call(scope) }.startCoroutineUninterceptedOrReturn(completion)
}

/** Kind 5 loads the avatar at url (an mxc URL) for the container's active session; null when it cannot. */
class LoaderTask(@JvmField val url: String?, @JvmField val container: AppConfig, completion: Continuation<*>?, @JvmField val kind: Byte) :
    TwoArgFunction() {
    override suspend fun call(scope: Any?): Any? {
        check(kind.toInt() == 5) { "LoaderTask kind $kind" }
        val url = url ?: return null
        AvatarCache.entries.get(url)?.let { return it }
        val media = url.removePrefix("mxc://").split('/')
        if (!url.startsWith("mxc://") || media.size != 2) return null
        val api = container.sessionManager.sessionFlow.value?.api ?: return null
        val thumbnail = mapOf("width" to "96", "height" to "96", "method" to "crop")
        val bytes = try {
            api.download(SynapseApiPath.MediaApi, listOf("thumbnail", media[0], media[1]), thumbnail, 1_000_000, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        return AvatarImage(bitmap).also { AvatarCache.entries.put(url, it) }
    }
}

/** Kind 1 runs loader and puts what it loads into state. */
class EffectTask(@JvmField val loader: TwoArgFunction, @JvmField val state: ObservableState, completion: Continuation<*>?, @JvmField val kind: Byte) :
    TwoArgFunction() {
    override suspend fun call(scope: Any?): Any? {
        check(kind.toInt() == 1) { "EffectTask kind $kind" }
        state.value = loader.call(scope)
        return Unit
    }
}
