/*
 * The names the profile section (UserDetailsContent) gives the vector icon builder, its path nodes,
 * the icons it reads and the relative time, joined to the real Compose vector API and the
 * app's other joins (OverviewJoin's path nodes, VectorIcons' PathBuilder and DateUtils).
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContactMail
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector

/** An icon the profile rows show. */
class ComposeSlot(@JvmField val vector: RealImageVector)

/** ImageVector.Builder under the profile section's name. */
class VectorIconBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val real = RealImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build() = ComposeSlot(real.build())

    companion object {
        /** Adds a filled path; nodes are real PathNodes or the node values. */
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<*>, fillType: Int, fill: SolidBrush) {
            builder.real.addPath(
                nodes.map { (it as? PathNodeValue)?.node ?: it as PathNode },
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill.real as Brush,
            )
        }
    }
}

class SolidFill(color: Long) : SolidBrush(color)
class IconPathBuilder(kind: Byte) : PathBuilder(kind)
class PathMoveTo(x: Float, y: Float) : PathNodeValue(PathNode.MoveTo(x, y))
class PathRelativeMoveTo(dx: Float, dy: Float) : PathNodeValue(PathNode.RelativeMoveTo(dx, dy))
class PathRelativeHorizontalTo(dx: Float) : PathNodeValue(PathNode.RelativeHorizontalTo(dx))
class PathRelativeVerticalTo(dy: Float) : PathNodeValue(PathNode.RelativeVerticalTo(dy))
class PathRelativeArcTo(rx: Float, ry: Float, rotation: Float, large: Boolean, sweep: Boolean, dx: Float, dy: Float) :
    PathNodeValue(PathNode.RelativeArcTo(rx, ry, rotation, large, sweep, dx, dy))
object PathClose : PathNodeValue(PathNode.Close)

/** Where the profile section keeps the badge icon it builds once. */
object VerificationEmojis {
    @JvmField var outlinedBadge: ComposeSlot? = null
}

object ContactIcons {
    @JvmStatic fun threepidIcon() = ComposeSlot(Icons.Outlined.ContactMail)
}

object FormatUtils {
    @JvmStatic fun relativeTime(timestamp: Long): String = DateUtils.formatRelativeTime(timestamp)
}
