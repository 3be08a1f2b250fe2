/*
 * What the decompiled widget bodies call, over the real Compose: OptionalToggleContent's button
 * label (snapSpec); StateWatchCoroutine's priority mutex and long-press handler;
 * PointerGestureHandler's gesture block and its trackers; RenderAction's empty box (Composables)
 * and content colour (Flags); TextFieldContent's motion specs, transitions, paddings, layout and
 * icons; LaunchTask's view configuration (Dispatchers2) and content (StateBlock); ProgressIndicator's
 * state, shape, content and draw blocks; AnimatedSwitchContent's transition, its animation and the
 * layer that fades it.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** OptionalToggleContent's button label. */
@JvmField
val snapSpec: @Composable () -> Unit = { Text(stringResource(R.string.clear)) }

/** The priority a mutation claims a PriorityMutex with (foundation's MutatePriority). */
typealias MutationPriority = MutatePriority

/** One claim on a PriorityMutex: its priority and the job that a stronger claim cancels. */
class MutationOwner(val priority: MutationPriority, val job: Job)

/**
 * A mutex whose holder a claim of equal or higher priority cancels (foundation's MutatorMutex, as
 * StateWatchCoroutine's mutateWith takes it apart): current is the latest claim, lock the mutex.
 */
class PriorityMutex {
    val current = AtomicReference<MutationOwner?>(null)
    val lock = Mutex()

    /** Makes owner the current claim, cancelling the one it replaces; a weaker claim is refused. */
    fun claim(owner: MutationOwner) {
        while (true) {
            val old = current.get()
            if (old != null && owner.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
            if (current.compareAndSet(old, owner)) {
                old?.job?.cancel(CancellationException("Mutation interrupted"))
                return
            }
        }
    }
}

/** What a held press starts (StateWatchCoroutine's awaitLongPress): pressed stays true while held. */
interface LongPressHandler {
    suspend fun onLongPress(pressed: MutableStateFlow<Boolean>)
}

/** Follows the pointers of a gesture target (PointerGestureHandler's pointerState). */
interface PointerTracker {
    suspend fun track(scope: PointerInputScope)
}

/** Recognises the gestures of a target (PointerGestureHandler's gestureScope). */
interface GestureTracker {
    suspend fun detect(scope: PointerInputScope)
}

/** PointerGestureHandler's block (kind 0): runs both trackers over the pointer scope, side by side. */
class GestureDetectionBlock(
    private val pointerScope: PointerInputScope, private val pointerState: PointerTracker?,
    private val gestureScope: GestureTracker?, completion: Any?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pointerState?.let { scope.launch { it.track(pointerScope) } }
        gestureScope?.let { scope.launch { it.detect(pointerScope) } }
    }
}

/** coroutineScope for the Java callers: block runs in a new scope that waits for its children. */
object SuspendHelpers {
    @JvmStatic suspend fun coroutineScope(block: suspend CoroutineScope.() -> Unit) = kotlinx.coroutines.coroutineScope(block)
}

object Composables {
    /** Box: an empty one over modifier (the mask's bit 0 leaves modifier out). */
    @JvmStatic fun invoke(modifier: Any?, composer: Composer, changed: Int, defaults: Int) = composer.emit { Box(modifier.mod) }
}

object Flags {
    @JvmStatic fun effectiveFlags(flags: Int) = ChangedFlags.updateChangedFlags(flags)

    /** Runs content with color as its content colour (LocalContentColor). */
    @JvmStatic fun renderWithValue(color: Long, content: Any, composer: Composer, changed: Int) = composer.emit {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) { Slot(content) }
    }
}

/** An animation spec of the material motion scheme, for any value type (MotionSchemes.resolve). */
class MotionSpec(spec: FiniteAnimationSpec<*>) : LibraryValue(spec)

/**
 * The specs of material's standard motion scheme that TextFieldContent names (the library keeps the
 * scheme internal): springs, spatial ones slightly bouncy, effects ones not.
 */
enum class MotionTokens(val damping: Float, val stiffness: Float) {
    FastSpatial(0.9f, 1400f), DefaultEffects(1f, 1600f), FastEffects(1f, 3800f), SlowEffects(1f, 800f)
}

object MotionSchemes {
    @JvmStatic fun resolve(token: MotionTokens, composer: Composer) = MotionSpec(spring<Any?>(token.damping, token.stiffness))
}

class EnterSpec(@JvmField val transition: EnterTransition) : LibraryValue(transition) {
    fun plus(other: EnterSpec) = EnterSpec(transition + other.transition)
}

class ExitSpec(@JvmField val transition: ExitTransition) : LibraryValue(transition) {
    fun plus(other: ExitSpec) = ExitSpec(transition + other.transition)
}

/** Enter and exit transitions over a MotionSpec; bit 1 of a fade's mask leaves its start or end alpha out (0). */
@Suppress("UNCHECKED_CAST")
object Transitions {
    private fun <T> spec(motion: MotionSpec) = motion.real as FiniteAnimationSpec<T>

    @JvmStatic fun expandFrom(motion: MotionSpec, from: BoxAlignment) = EnterSpec(expandIn(spec(motion), from.real as Alignment))
    @JvmStatic fun shrinkTowards(motion: MotionSpec, towards: BoxAlignment) = ExitSpec(shrinkOut(spec(motion), towards.real as Alignment))
    @JvmStatic fun fadeInWith(motion: MotionSpec, mask: Int) = EnterSpec(fadeIn(spec(motion)))
    @JvmStatic fun fadeOutWith(motion: MotionSpec, mask: Int) = ExitSpec(fadeOut(spec(motion)))
}

object FieldPaddings {
    /** A text field's content padding without a label. */
    @JvmField val DEFAULT = PaddingSpec(TextFieldDefaults.contentPaddingWithoutLabel())
}

/**
 * TextFieldContent's layout: the leadingIcon, label and trailingIcon children (by layoutId) side by
 * side, the label taking the width the icons leave, each centred vertically.
 */
class FieldLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        fun measure(id: String, limits: Constraints) = measurables.firstOrNull { it.layoutId == id }?.measure(limits)
        val leading = measure("leadingIcon", loose)
        val trailing = measure("trailingIcon", loose)
        val icons = (leading?.width ?: 0) + (trailing?.width ?: 0)
        val label = measure("label", if (loose.hasBoundedWidth) loose.copy(maxWidth = (loose.maxWidth - icons).coerceAtLeast(0)) else loose)
        val width = maxOf(constraints.minWidth, icons + (label?.width ?: 0))
        val height = maxOf(constraints.minHeight, leading?.height ?: 0, trailing?.height ?: 0, label?.height ?: 0)
        return layout(width, height) {
            leading?.placeRelative(0, (height - leading.height) / 2)
            label?.placeRelative(leading?.width ?: 0, (height - label.height) / 2)
            trailing?.placeRelative(width - trailing.width, (height - trailing.height) / 2)
        }
    }
}

/** TextFieldContent's icons: kind 2 the leading search icon, kind 3 the trailing clear icon. */
class IconSlotLambda(private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Composer.of(composer).emit { Icon(if (kind.toInt() == 2) Icons.Filled.Search else Icons.Filled.Clear, contentDescription = null) }
        return Unit
    }
}

/**
 * The code's LayoutConfig as the real ViewConfiguration: defaultSize is the long-press timeout,
 * minSize the double-tap timeout, radius the touch slop.
 */
class ConfigView(private val config: LayoutConfig) : ViewConfiguration {
    override val longPressTimeoutMillis get() = config.defaultSize()
    override val doubleTapTimeoutMillis get() = config.minSize()
    override val doubleTapMinTimeMillis get() = 40L
    override val touchSlop get() = config.radius()
    override val handwritingSlop get() = config.minWidth()
    override val handwritingGestureLineMargin get() = config.padding()
    override val maximumFlingVelocity get() = config.maxWidth()
    override val minimumTouchTargetSize
        get() = config.touchTargetSize().let { DpSize(Float.fromBits((it ushr 32).toInt()).dp, Float.fromBits(it.toInt()).dp) }
}

/** LocalViewConfiguration under the name LaunchTask gives it. */
object Dispatchers2 {
    @JvmField val configLocal = ConfigLocal()
}

class ConfigLocal {
    fun provides(config: LayoutConfig) = ProvidedEntry(LocalViewConfiguration provides ConfigView(config))
}

/** LaunchTask's content: label, shown while expanded, fading in and out over durationMillis, in the initialElevation modifier. */
class StateBlock : (Any?, Any?) -> Any? {
    @JvmField var durationMillis = 0L
    @JvmField var expanded = false
    @JvmField var initialElevation: ScreenModifier? = null
    @JvmField var label: ComposableFunction2? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val duration = durationMillis.toInt()
        Composer.of(composer).emit {
            AnimatedVisibility(expanded, initialElevation.mod, fadeIn(tween(duration)), fadeOut(tween(duration))) { label?.let { Slot(it) } }
        }
        return Unit
    }
}

/** The state of a pull-to-refresh (material3's PullToRefreshState) under the name ProgressIndicator gives it. */
@OptIn(ExperimentalMaterial3Api::class)
class ProgressState(state: PullToRefreshState) : PullToRefreshState by state

/** A shape under the name ProgressIndicator gives it. */
class ColorScheme(shape: Shape) : LibraryValue(shape)

object ComposableLambdaKt {
    /** The composable lambda remembered under key, block its body (the runtime calls it with the real composer). */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer) =
        ComposableSlot(composer.read { rememberComposableLambda(key, true, block) })
}

/** ProgressIndicator's content: the pull progress while determinate, else the spinner; they cross-fade. */
class IndicatorContent : (Any?, Any?, Any?) -> Any? {
    @JvmField var determinate = false
    @JvmField var surfaceColor = 0L
    @JvmField var state: ProgressState? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val color = Color(surfaceColor.toULong())
        Composer.of(composer).emit {
            Crossfade(determinate, animationSpec = tween(100)) { progress ->
                if (progress) CircularProgressIndicator({ state?.distanceFraction ?: 0f }, Modifier.size(16.dp), color, 2.5.dp)
                else CircularProgressIndicator(Modifier.size(16.dp), color, 2.5.dp)
            }
        }
        return Unit
    }
}

/** ProgressIndicator's shadow: its shape, strokeWidth dp lower, once it shows (pulled, or determinate). */
class IndicatorDrawer : DrawAction {
    @JvmField var state: ProgressState? = null
    @JvmField var determinate = false
    @JvmField var size = 0f
    @JvmField var strokeWidth = 0f
    @JvmField var colorScheme: ColorScheme? = null

    override fun invoke(scope: Any?): Any? = with(scope as DrawScope) {
        if (determinate || (state?.distanceFraction ?: 0f) > 0f) {
            val shape = colorScheme?.real as Shape? ?: CircleShape
            translate(top = strokeWidth.dp.toPx()) { drawOutline(shape.createOutline(size, layoutDirection, this), Color.Black.copy(alpha = 0.12f)) }
        }
    }
}

/** Draw blocks; kind 28 draws the content cut off above its top edge (ProgressIndicator's box). */
class DrawBlock(private val kind: Byte) : BooleanCallback {
    override fun invoke(scope: Any?): Any? = with(scope as ContentDrawScope) {
        clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE) { this@with.drawContent() }
    }
}

/**
 * A Transition (animation-core's) under the name AnimatedSwitchContent gives it: isReady unless it
 * is seeking; source reads its current state, valueState its target (EntryMapSupplier kind 0),
 * readValue its segment (kind 1).
 */
class ComposeState(@JvmField val transition: Transition<Any?>) : Scroller() {
    @JvmField val source = java.util.function.Supplier { transition.currentState }

    init {
        valueState = derivedStateOf { transition.targetState }
    }

    fun isReady() = !transition.isSeeking

    override fun readValue() = ScaleValue(transition.segment)
}

/** A transition's segment (its initial and target state) under the name AnimatedSwitchContent gives it. */
class ScaleValue(segment: Transition.Segment<*>) : LibraryValue(segment)

/** A two-way converter of an animated value under the name AnimatedSwitchContent gives it. */
class ColorSet(converter: TwoWayConverter<*, *>) : LibraryValue(converter)

/** An animation spec under the name AnimatedSwitchContent gives it. */
class ComposeSpec(spec: FiniteAnimationSpec<*>) : LibraryValue(spec)

object AnimationDefaults {
    @JvmField val DEFAULT = ComposeSpec(tween<Float>())
}

/** A transition's animated value (RoomUiUtils.rememberTransform). */
class ComposeTransition(@JvmField val animation: State<*>) : LibraryValue(animation)

/** Layer blocks; kind 4 gives the layer the transition's value as its alpha (AnimatedSwitchContent). */
class TransitionLambda(private val transition: ComposeTransition, private val kind: Byte) : BooleanCallback {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).alpha = transition.animation.value as Float
        return Unit
    }
}
