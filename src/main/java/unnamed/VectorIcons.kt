/*
 * Vector icons as the decompiled code builds and caches them, over the real Compose vector API:
 * ImageVector wraps a real one; ImageVectorBuilder and PathBuilder are ImageVector.Builder and
 * PathBuilder under the code's names (the fill is a SolidBrush, ScreenRowsJoin.kt); Colors holds the
 * colour it passes. The holders after them give the stock icons the code asks for (material icons) and keep
 * the fields where it caches the icons it builds itself.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.CloudDone
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.EditOff
import androidx.compose.material.icons.outlined.GppBad
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockReset
import androidx.compose.material.icons.outlined.SdStorage
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector
import androidx.compose.ui.graphics.vector.PathBuilder as RealPathBuilder

class ImageVector(@JvmField val real: RealImageVector)

/** ImageVector.Builder; the mask leaves out the tint colour (bit 5) and blend mode (bit 6). */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val real = RealImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build() = ImageVector(real.build())

    companion object {
        /** addPath with the path's nodes, its fill type (0 non-zero, 1 even-odd) and its fill. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidBrush) {
            builder.real.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill.real as Brush)
        }
    }
}

/** The real PathBuilder; nodes is its live node list. The byte is the code's constructor marker. */
open class PathBuilder(kind: Byte) {
    private val real = RealPathBuilder()
    @JvmField val nodes: List<PathNode> = real.nodes

    fun moveTo(x: Float, y: Float) { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { real.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { real.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { real.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { real.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() { real.close() }
}


object Colors {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val BLUE: Long = Color.Blue.value.toLong()
}

/** Material icons for the stock icons the code asks for by role. */
object StockIcons {
    @JvmStatic fun server() = ImageVector(Icons.Outlined.Dns)
    @JvmStatic fun swap() = ImageVector(Icons.Outlined.SwapHoriz)
    @JvmStatic fun readOnly() = ImageVector(Icons.Outlined.EditOff)
    @JvmStatic fun delete() = ImageVector(Icons.Outlined.Delete)
    @JvmStatic fun storage() = ImageVector(Icons.Outlined.SdStorage)
    @JvmStatic fun devices() = ImageVector(Icons.Outlined.Devices)
    @JvmStatic fun lock() = ImageVector(Icons.Outlined.Lock)
    @JvmStatic fun admin() = ImageVector(Icons.Outlined.AdminPanelSettings)
    @JvmStatic fun visibilityOff() = ImageVector(Icons.Outlined.VisibilityOff)
    @JvmStatic fun notice() = ImageVector(Icons.Outlined.Campaign)
    @JvmStatic fun quarantine() = ImageVector(Icons.Outlined.GppBad)
    @JvmStatic fun reset() = ImageVector(Icons.Outlined.LockReset)
}

object ActionIcons {
    @JvmStatic fun defaultIcon() = StockIcons.server()
    @JvmStatic fun noticeIcon() = StockIcons.notice()

    /** AdminScreenContent's button contents (generate, copy, remove) and its rate-limit field labels. */
    @JvmField val confirmIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Refresh, stringResource(R.string.generate_password)) }
    @JvmField val logoutIcon: @Composable () -> Unit = { Icon(Icons.Outlined.ContentCopy, stringResource(R.string.copy)) }
    @JvmField val removeIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Delete, stringResource(R.string.remove)) }
    @JvmField val clearIcon: @Composable () -> Unit = { Text(stringResource(R.string.rate_limit_messages)) }
    @JvmField val copyIcon: @Composable () -> Unit = { Text(stringResource(R.string.rate_limit_burst)) }
    /** A focus node's layout node (ActionRunner case 6). */
    @JvmStatic fun layoutNodeOf(node: ModifierNodeImpl) = node.layoutNode
}

object OutlinedIcons {
    @JvmField var travelExplore: ImageVector? = null
    @JvmStatic fun mediaLimitIcon() = StockIcons.storage()
}

object MediaIcons {
    @JvmStatic fun quarantineIcon() = StockIcons.quarantine()
    @JvmStatic fun quarantine() = VectorIcon(StockIcons.quarantine().real)
}

object SessionIcons {
    @JvmField var logoutIcon: ImageVector? = null
}

object ContextMerger {
    @JvmField var editIcon: ImageVector? = null
    @JvmStatic fun okIcon() = VectorIcon(Icons.Outlined.CloudDone)
}

object DateUtils {
    @JvmStatic fun readOnlyIcon() = StockIcons.readOnly()
    @JvmStatic fun resetIcon() = StockIcons.reset()

    /** "5 minutes ago" and the like, from a millisecond timestamp. */
    @JvmStatic fun formatRelativeTime(millis: Long): String = TimeFormat.format(millis)
}

/** The theme as the settings rows read it: its error colour (Theme.error). */
object ThemeProviderKt {
    @JvmField val localTheme = object : CompositionLocal {
        override fun read(composer: androidx.compose.runtime.Composer): Any = ThemeLocal.CURRENT.read(composer)
    }
}
