/*
 * The names that the draw, animation and default-local files (ProgressArcDraw, ProgressAnimator,
 * ThresholdAnimator, SurfaceModifierElement, Shapes, ThemeDefaults, CallbackInvoker,
 * ContentRecomposer, ConverterLambda) use, joined to the real Compose as the other joins are. Nothing in the
 * app builds these files' classes; they compile under their own names.
 */
@file:Suppress("ClassName")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ListItem
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

object DrawJoin {
    /** AdminComposables.render: a list item (headline, supporting, leading and trailing slots), clicked or long-clicked while enabled. */
    @JvmStatic
    fun listItem(
        headline: ComposableSlot, supporting: ComposableSlot, leading: ComposableSlot, trailing: ComposableSlot,
        enabled: Boolean, onClick: Action, onLongClick: Action, composer: Composer,
    ) = composer.emit {
        ListItem(
            { Slot(headline) }, Modifier.combinedClickable(enabled, onLongClick = { onLongClick() }) { onClick() },
            supportingContent = { Slot(supporting) }, leadingContent = { Slot(leading) }, trailingContent = { Slot(trailing) },
        )
    }
}

/** A brush (ContentRecomposer's). */
class BrushSpec(real: Brush) : LibraryValue(real)

/** A composition local with a default value (staticCompositionLocalOf), under ThemeDefaults' and Shapes' names. */
open class StaticLocal(default: () -> Any?) : LibraryValue(staticCompositionLocalOf(default))

class ColorSpec(default: () -> Any?) : StaticLocal(default)

class UnitType(default: () -> Any?) : StaticLocal(default)

/** The defaults of ThemeDefaults' two locals: the light and the dark colour scheme. */
object LightColorSchemeDefault {
    @JvmField val factory: () -> Any? = { lightColorScheme() }
}

object DarkColorSchemeDefault {
    @JvmField val factory: () -> Any? = { darkColorScheme() }
}

/** The defaults of Shapes' locals: material3's shapes, the light colour scheme, and (Marker 26, 8) nothing provided. */
object ShapeSpecDefault : () -> Any? {
    override fun invoke(): Any? = androidx.compose.material3.Shapes()
}

object ColorSpecDefault : () -> Any? {
    override fun invoke(): Any? = lightColorScheme()
}

class Marker(@Suppress("unused") private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}

/** ConverterLambda's values: AnimationVector1D (VectorValue1D), 2D (VectorValue2D) and 4D (VectorValue4D). */
class VectorValue1D(@JvmField val value: Float)

class VectorValue2D(@JvmField val v1: Float, @JvmField val v2: Float)

class VectorValue4D(@JvmField val v1: Float, @JvmField val v2: Float, @JvmField val v3: Float, @JvmField val v4: Float)

/** Packed pairs: Offset (BoxedOffset), Size (BoxedSize), a packed float pair (BoxedDpOffset), IntOffset (BoxedIntOffset) and IntSize (BoxedIntSize); box() boxes them. */
class BoxedOffset {
    @JvmField var packedValue = 0L
}

class BoxedSize(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun box(packed: Long) = BoxedSize(packed)
    }
}

class BoxedDpOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun box(packed: Long) = BoxedDpOffset(packed)
    }
}

class BoxedIntOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun box(packed: Long) = BoxedIntOffset(packed)
    }
}

class BoxedIntSize(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun box(packed: Long) = BoxedIntSize(packed)
    }
}

/** Four floats that ConverterLambda reads one at a time (c, e, f, g), and the value that its default case hands back. */
class FloatQuad(@JvmField val c: Float, @JvmField val e: Float, @JvmField val f: Float, @JvmField val g: Float)

interface PassThroughValue

/** ProgressAnimator's playback: played or not, the position over the duration, and the progress indicator's animator. */
class PlaybackState(val isPlayed: Boolean, val position: PlaybackPosition, private val length: Float) {
    val progress = PlaybackProgress()

    fun duration() = length
}

class PlaybackPosition(initial: Float) {
    val state = mutableFloatStateOf(initial)

    fun floatValue() = state.floatValue
}

/** A real Animatable whose isRunning is read as a state. */
class PlaybackProgress {
    private val real = Animatable(0f)
    val animator = this
    val isRunning = derivedStateOf { real.isRunning }

    suspend fun snapTo(target: Float) = real.snapTo(target)
}

/** ThresholdAnimator's parts: the elevation's interactions (press at an offset, hover, focus), its levels, and the Dp it animates. */
typealias LinearSpec = HoverInteraction.Enter

fun DelaySpec(position: Long): Interaction = PressInteraction.Press(Offset(position))

class LevelSpec(val level: Float)

val FlingAnimator.currentState get() = derivedStateOf { BoxedDp(value) }

suspend fun FlingAnimator.snap(target: BoxedDp) = snapTo(target.value)

object FlingTransitions {
    /** To the target: in over 120 ms toward an interaction, out over 150 ms from one, a snap with neither. */
    suspend fun animate(animatable: FlingAnimator, target: Float, from: Interaction?, to: Interaction?) {
        if (to == null && from == null) animatable.snapTo(target) else animatable.animateTo(target, tween(if (to != null) 120 else 150))
    }
}

/** ProgressArcDraw's draw scope (DrawScope): sizes and offsets packed, toDp a Dp's value. */
class DrawingScope(private val real: DrawScope) {
    fun size() = real.size.packedValue

    fun center() = real.center.packedValue

    fun toDp(px: Float) = with(real) { px.toDp().value }

    fun drawContext() = DrawingContext(real.drawContext)

    fun drawArc(startAngle: Float, sweep: Float, color: Long, stroke: StrokeStyle) {
        val inset = (stroke.real as Stroke).width / 2
        val diameter = real.size.width - 2 * inset
        real.drawArc(Color(color.toULong()), startAngle, sweep, false, Offset(inset, inset), Size(diameter, diameter), style = stroke.real)
    }
}

class DrawingContext(private val real: DrawContext) {
    @JvmField val transform = DrawingTransform(real.transform)

    fun size() = real.size.packedValue

    fun canvas() = real.canvas

    fun restore(previousSize: Long) {
        real.canvas.restore()
        real.size = Size(previousSize)
    }
}

class DrawingTransform(private val real: DrawTransform) {
    fun rotate(degrees: Float, pivot: Long) = real.rotate(degrees, Offset(pivot))
}

class StrokeStyle(real: Stroke) : LibraryValue(real)

/** An animated value's state (ProgressArcDraw's). */
class AnimationHolder(@JvmField val valueState: State<Any?>)

/** A modifier element (ModifierNodeElement) under SurfaceModifierElement's name. */
abstract class ModifierElement : ModifierNodeElement<Node>()

/**
 * SurfaceModifierElement's node: material3's pull-to-refresh node (internal in the library) over the
 * real PullToRefreshState. enabled is whether it refreshes, color the refresh action, clip whether
 * pulling is on, shape the state and elevation the threshold (dp); endValue is the distance pulled
 * and startValue the indicator's offset, half of it (px). Let go past the threshold, it refreshes.
 */
class RefreshNode : CompositeNode(), NestedScrollDelegate {
    @JvmField var enabled = false
    @JvmField var color: Action? = null
    @JvmField var clip = false
    @JvmField var shape: ProgressState? = null
    @JvmField var elevation = 0f
    @JvmField var scrollNode: NestedScrollNode? = null
    @JvmField var startValue: MutableFloatStateHolder? = null
    @JvmField var endValue: MutableFloatStateHolder? = null

    private val threshold get() = with(requireDensity()) { elevation.dp.toPx() }

    override fun onAttach() {
        delegate(scrollNode!!)
    }

    /** To the threshold while refreshing, else hidden. */
    suspend fun settle() {
        if (enabled) shape!!.animateToThreshold() else shape!!.animateToHidden()
        endValue!!.floatValue = if (enabled) threshold * 2 else 0f
        startValue!!.floatValue = endValue!!.floatValue / 2
    }

    private fun pull(available: Long): Long {
        val pulled = endValue!!
        if (enabled || !clip) return 0L
        val next = (pulled.floatValue + Offset(available).y).coerceAtLeast(0f)
        val consumed = next - pulled.floatValue
        pulled.floatValue = next
        startValue!!.floatValue = next / 2
        coroutineScope.launch { shape!!.snapTo(next / 2 / threshold) }
        return Offset(0f, consumed).packedValue
    }

    override fun onPreScroll(source: Int, available: Long, leftover: Long) = if (Offset(available).y < 0) pull(available) else 0L

    override fun onPostScroll(source: Int, available: Long) = pull(available)

    override suspend fun onPreFling(available: Long): FlingVelocity {
        if (!enabled && endValue!!.floatValue / 2 > threshold) color!!.invoke()
        if (!enabled) settle()
        return FlingVelocity(0L)
    }

    override suspend fun onPostFling(consumed: Long, available: Long) = FlingVelocity(0L)
}

/** The step SurfaceModifierElement launches when enabled flips (SuspendBlock 2 there): the node settles. */
class RefreshStep(private val node: RefreshNode, completion: Any?, kind: Byte) : LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? = node.settle()
}
