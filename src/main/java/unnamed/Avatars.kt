/*
 * Avatars of TextCompose.ProfileAvatar: the loaded image (AvatarImage), a cache of them by mxc URL
 * (AvatarCache), its painter (AvatarPainter), and the two suspend blocks that load one
 * (LoaderTask 5, CoroutineTask's kind 5) and hand it to the avatar's state (EffectTask 1).
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation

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

/** LoaderTask 5 is CoroutineTask kind 5: the avatar at url, as a thumbnail through the container's active session. */
class LoaderTask(url: String?, container: AppConfig, completion: Continuation<Any?>?, kind: Byte) : CoroutineTask(url, container, completion, kind)

/** Kind 1 runs loader with state as the place its image goes. */
class EffectTask(@JvmField val loader: TwoArgFunction, @JvmField val state: ObservableState, completion: Continuation<*>?, @JvmField val kind: Byte) :
    TwoArgFunction {
    override fun f(first: Any?, second: Any?): Any? {
        check(kind.toInt() == 1) { "EffectTask kind $kind" }
        return loader.f(state, second)
    }
}
