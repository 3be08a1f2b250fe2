/*
 * The library-looking names that the rest of CloseUtils.kt (EncoderBase's companion) calls,
 * beside the user screen: the dynamic colour schemes, the button core (its colours, shape,
 * padding, elevation, interactions and surface), the dialog host of navigation, the semantics pass
 * that finds uncovered nodes, fonts, channels, jobs and worker pools. Each hands the work to the
 * real Compose, material3, navigation, core or kotlinx.coroutines class of its role, with the
 * members CloseUtils.kt uses.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Region
import android.graphics.Typeface
import android.util.LruCache
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import org.xmlpull.v1.XmlPullParser

/**
 * Each alias names the library type itself, so values pass between the two names with no
 * conversion or wrapping.
 */
typealias LoadError = Throwable
typealias ComposableLambdaHolder = ComposableSlot
typealias Vector1D = AnimationVector1D
typealias Vector2D = AnimationVector2D
typealias Vector3D = AnimationVector3D
typealias Vector4D = AnimationVector4D
typealias OverflowPolicy = BufferOverflow
typealias MutableStateHolder = ObservableState
typealias LifecycleState = Lifecycle.State
typealias UiInteraction = Interaction
/**
 * A press and the release or cancel that ends it form the pair that InteractionCollectorTask adds
 * to and removes from its list.
 */
typealias ActiveInteraction = PressInteraction.Press
typealias ReleaseInteraction = PressInteraction.Release
typealias LambdaMarker = kotlin.jvm.internal.Lambda<*>
typealias DispatcherBase = ExecutorCoroutineDispatcher
typealias BackStackEntry = NavBackStackEntry

// ---- dynamic colour schemes ----

/** A material3 colour scheme, with the text button colours built for it. */
class ColorSchemeData(@JvmField val scheme: ColorScheme) {
    /**
     * Starts null and holds whatever text button colours a caller stores for this scheme object;
     * this file never reads it.
     */
    @JvmField var cachedButtonColors: ButtonColorSet? = null
}

/** A colour role of the scheme. */
class ColorToken private constructor(val read: (ColorScheme) -> Color) {
    /**
     * A token is a reader over a ColorScheme, not a colour, so one token gives a different colour
     * under a dark and a light scheme; the constructor is private, so these two are the only
     * tokens.
     */
    companion object {
        @JvmField val Primary = ColorToken { it.primary }
        @JvmField val OnSurface = ColorToken { it.onSurface }
    }
}

object DisabledLabelTokens {
    @JvmField val labelTextColor = ColorToken.OnSurface
    /**
     * Applied as an alpha, 0.38 turns a fully opaque onSurface into one whose alpha is 0.38 and
     * whose red, green and blue are unchanged.
     */
    @JvmField val labelTextOpacity = 0.38f
}

/**
 * context.getColor returns an ARGB int, and Color(Int) converts it to Compose's packed form;
 * value.toLong keeps the raw ULong bits, so a result that reads as negative is still a valid
 * colour.
 */
object ColorResources {
    /** The platform colour resource id, packed as Compose packs a Color. */
    @JvmStatic fun colorOf(context: Context, id: Int): Long = Color(context.getColor(id)).value.toLong()
}

/**
 * This reinterprets the Long's bits as the ULong that Color wraps, the inverse of value.toLong, so
 * a colour packed here comes back unchanged.
 */
private fun Long.color() = Color(toULong())

object ColorSchemes {
    // The key's block wraps what MaterialTheme.colorScheme gives where the key is read, so each
    // reader gets the scheme of the theme it sits in.
    @JvmField val localColorScheme: Any = LocalKey { ColorSchemeData(it.read { MaterialTheme.colorScheme }) }

    // The token's reader is applied to the wrapped scheme and the colour is packed as raw bits;
    // for example, Primary under a dark scheme gives that scheme's primary.
    @JvmStatic fun colorFor(scheme: ColorSchemeData, token: ColorToken): Long = token.read(scheme.scheme).value.toLong()

    /** material3's darkColorScheme with the roles in the order dynamicDarkScheme passes them (error roles left default). */
    @JvmStatic fun darkScheme(vararg c: Any): ColorSchemeData {
        // Each argument must be a Number that holds packed colour bits, or the cast throws;
        // indices 0 to 42 are read, so fewer than 43 arguments throw IndexOutOfBoundsException and
        // any extras are ignored.
        val r = c.map { (it as Number).toLong().color() }
        // The first 19 colours go by position into darkColorScheme's leading parameters and the
        // rest by name, so the caller's order must match that parameter order exactly.
        return ColorSchemeData(darkColorScheme(
            r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15], r[16], r[17], r[18],
            surfaceTint = r[19], inverseSurface = r[20], inverseOnSurface = r[21], outline = r[22], outlineVariant = r[23],
            surfaceBright = r[24], surfaceContainer = r[25], surfaceContainerHigh = r[26], surfaceContainerHighest = r[27],
            surfaceContainerLow = r[28], surfaceContainerLowest = r[29], surfaceDim = r[30],
            primaryFixed = r[31], primaryFixedDim = r[32], onPrimaryFixed = r[33], onPrimaryFixedVariant = r[34],
            secondaryFixed = r[35], secondaryFixedDim = r[36], onSecondaryFixed = r[37], onSecondaryFixedVariant = r[38],
            tertiaryFixed = r[39], tertiaryFixedDim = r[40], onTertiaryFixed = r[41], onTertiaryFixedVariant = r[42],
        ))
    }

    @JvmStatic fun lightScheme(vararg c: Any): ColorSchemeData {
        // This uses the same 43-argument layout as darkScheme, with only the base scheme
        // differing, so a change in one order has to be made in both.
        val r = c.map { (it as Number).toLong().color() }
        return ColorSchemeData(lightColorScheme(
            r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15], r[16], r[17], r[18],
            surfaceTint = r[19], inverseSurface = r[20], inverseOnSurface = r[21], outline = r[22], outlineVariant = r[23],
            surfaceBright = r[24], surfaceContainer = r[25], surfaceContainerHigh = r[26], surfaceContainerHighest = r[27],
            surfaceContainerLow = r[28], surfaceContainerLowest = r[29], surfaceDim = r[30],
            primaryFixed = r[31], primaryFixedDim = r[32], onPrimaryFixed = r[33], onPrimaryFixedVariant = r[34],
            secondaryFixed = r[35], secondaryFixedDim = r[36], onSecondaryFixed = r[37], onSecondaryFixedVariant = r[38],
            tertiaryFixed = r[39], tertiaryFixedDim = r[40], onTertiaryFixed = r[41], onTertiaryFixedVariant = r[42],
        ))
    }
}

object UserColors {
    /**
     * These are Color.Transparent's packed bits, ready wherever a Long colour is taken.
     */
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    /**
     * Only alpha is replaced, and red, green, blue and colour space are kept; for example, opaque
     * red with 0.5 becomes half-transparent red.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = color.color().copy(alpha = alpha).value.toLong()
}

// ---- the button core ----

class ButtonColorSet(
    @JvmField val containerColor: Long, @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long, @JvmField val disabledContentColor: Long,
)

/**
 * Each class wraps a library value as real, and callers cast real back to Shape, PaddingValues or
 * BorderStroke at the point of use.
 */
class ShapeSpec(real: Shape) : LibraryValue(real)
class PaddingSpec(real: PaddingValues) : LibraryValue(real)
class BorderSpec(real: BorderStroke) : LibraryValue(real)

class ButtonElevationSpec {
    /**
     * Starts at 0 and is written by callers; floats like this are turned into dp where they are
     * used, as clickableSurface does with elevation.dp.
     */
    @JvmField var elevation: Float = 0f
}

object ElevationTokens {
    @JvmField val defaultElevation = 2f
}

object TextButtonTokens {
    /**
     * RoundedCornerShape(50) gives each corner a radius of 50 percent of the shorter side, so a
     * wide button has half-circle ends, a pill shape.
     */
    @JvmField val containerShape: Any = RoundedCornerShape(50)
}

object ShapeTokens {
    /**
     * The token is cast to Shape, so only a Shape token such as TextButtonTokens.containerShape
     * works; composer is not read.
     */
    @JvmStatic fun resolve(token: Any, composer: Composer) = ShapeSpec(token as Shape)
}

object ButtonPaddings {
    /**
     * These are material3's default inner paddings for text buttons and filled buttons, wrapped so
     * they pass as PaddingSpec.
     */
    @JvmField val textButtonPadding = PaddingSpec(ButtonDefaults.TextButtonContentPadding)
    @JvmField val contentPadding = PaddingSpec(ButtonDefaults.ContentPadding)
}

class InteractionSourceHolder(real: MutableInteractionSource) : LibraryValue(real)

object Interactions {
    /**
     * Each call makes a fresh source, so two buttons given separate calls never see each other's
     * presses.
     */
    @JvmStatic fun newInteractionSource() = InteractionSourceHolder(MutableInteractionSource())
}

object InteractionDefaults {
    /**
     * Null stands for no interaction source supplied.
     */
    @JvmField val interactionSource: Any? = null
}

/** A state list that recomposes its readers (mutableStateListOf). */
class ObservableList(private val list: SnapshotStateList<Any?> = mutableStateListOf()) : MutableList<Any?> by list {
    /**
     * Only the no-argument listIterator is wrapped; iterator() and listIterator(index) still come
     * straight from the snapshot list, and every other operation is delegated, so edits recompose
     * readers.
     */
    override fun listIterator() = StateListIterator(list.listIterator())
}

/**
 * Every call, set and remove included, goes to the wrapped iterator.
 */
class StateListIterator(private val iterator: MutableListIterator<Any?>) : MutableListIterator<Any?> by iterator

object CollectionHelpers {
    /**
     * An empty list gives null instead of throwing; for example, [a, b] gives b.
     */
    @JvmStatic fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}

/** Keeps interactions up to date with the source's presses (kind 0). */
class InteractionCollectorTask(
    private val source: InteractionSourceHolder, private val interactions: ObservableList, completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : SuspendBody() {
    /**
     * collect suspends for as long as the source emits, so this runs until the coroutine is
     * cancelled; a release or cancel carries the press it ends, so two fingers down and one lifted
     * leaves one press in interactions.
     */
    override suspend fun call(scope: Any?): Any? {
        (source.real as MutableInteractionSource).interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
            }
        }
        return Unit
    }
}

class DpValue private constructor(@JvmField val value: Float) {
    companion object {
        /**
         * The constructor is private, so values come only through of, the path
         * AnimationStateHolder uses to turn a Dp back into a DpValue.
         */
        @JvmStatic fun of(value: Float) = DpValue(value)
    }
}

object VectorConverters {
    /**
     * These are the converters for Float and Dp animations, kept as Any; UserAnimatable casts
     * whichever it is given to a TwoWayConverter of Any.
     */
    @JvmField val floatConverter: Any = Float.VectorConverter
    @JvmField val dpConverter: Any = Dp.VectorConverter
}

/** An Animatable of the converter's type; its state is read as currentValue. */
class UserAnimatable(start: Any, converter: Any, threshold: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val real = Animatable(if (start is DpValue) start.value.dp else start, converter as TwoWayConverter<Any, AnimationVector>, threshold)
    /**
     * asState gives a State that follows the animation's value on each frame.
     */
    @JvmField val state = AnimationStateHolder(real.asState())
}

class AnimationStateHolder(real: State<Any>) {
    /**
     * derivedStateOf recomputes whenever the animated value changes; a Dp comes back as a DpValue
     * so Java callers get a plain float holder, and any other value passes through, so 4.dp reads
     * as DpValue 4f.
     */
    @JvmField val currentValue = ObservableState.of(androidx.compose.runtime.derivedStateOf { (real.value as? Dp)?.let { DpValue.of(it.value) } ?: real.value })
}

/** Moves the elevation to target while the button is pressed, back to 0 otherwise. */
class ElevationAnimationTask(
    private val animatable: UserAnimatable, private val target: Float, enabled: Boolean, elevation: ButtonElevationSpec?,
    interaction: Any?, completion: Any?,
) : SuspendBody() {
    /**
     * animateTo suspends until the value reaches target dp; starting another animateTo on the same
     * Animatable cancels this one, so a later target takes over mid-flight. A target of 2f, for
     * example, animates to 2.dp.
     */
    override suspend fun call(scope: Any?): Any? = animatable.real.animateTo(target.dp)
}

/** Marks the surface as a button (kind 29). */
class SemanticsRoleLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any? {
    /**
     * The role tells accessibility services to announce the surface as a button; the receiver must
     * be a SemanticsPropertyReceiver, or the cast throws.
     */
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).role = Role.Button
        return Unit
    }
}

object SemanticsModifiers {
    /**
     * The block is adapted to the semantics builder by passing its receiver as the argument, which
     * is how SemanticsRoleLambda gets one; merge true folds the node's descendants' semantics into
     * this node.
     */
    @JvmStatic fun semantics(modifier: Any?, merge: Boolean, block: (Any?) -> Any?) =
        UiModifier(modifier.mod.semantics(merge) { block(this) })
}

/** A button's content: a row in the content colour with the button's padding (kind 0). */
class ButtonContentLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var contentColor: Long = 0
    @JvmField var contentPadding: PaddingSpec? = null
    /**
     * The caller sets these before the lambda runs; contentPadding and content are
     * force-unwrapped, so invoking with either still null throws NullPointerException.
     */
    @JvmField var content: ((Any?, Any?, Any?) -> Any?)? = null

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        // Providing LocalContentColor makes text and icons inside the row take the button's
        // content colour without each of them being given it.
        CompositionLocalProvider(LocalContentColor provides contentColor.color()) {
            // The padding goes on the row, so it lies inside the surface's shape and click area;
            // Slot3 receives the RowScope along with content.
            Row(androidx.compose.ui.Modifier.padding(contentPadding!!.real as PaddingValues)) { Slot3(content!!, this) }
        }
    }
}

object SurfaceViews {
    /**
     * Surface's onClick form makes the whole shape clickable; elevation becomes shadowElevation in
     * dp, and a null border draws no outline.
     */
    @JvmStatic fun clickableSurface(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: ShapeSpec, color: Long, contentColor: Long, elevation: Float,
        border: BorderSpec?, source: InteractionSourceHolder, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        // The given source is handed to Surface, so presses on it are emitted where a collector
        // such as InteractionCollectorTask can read them.
        Surface(
            onClick = { onClick() }, modifier = modifier.mod, enabled = enabled, shape = shape.real as Shape, color = color.color(),
            contentColor = contentColor.color(), shadowElevation = elevation.dp, border = border?.real as BorderStroke?,
            interactionSource = source.real as MutableInteractionSource,
        ) { Slot(content) }
    }
}

/** Restarts of the button composables. */
class TextButtonRestart : (Any?, Any?) -> Any? {
    @JvmField var onClick: (() -> Any?)? = null
    @JvmField var modifier: UiModifier? = null
    @JvmField var enabled = false
    @JvmField var shape: ShapeSpec? = null
    @JvmField var colors: ButtonColorSet? = null
    @JvmField var contentPadding: PaddingSpec? = null
    @JvmField var content: ((Any?, Any?, Any?) -> Any?)? = null
    @JvmField var changed = 0
    /**
     * A bitmask of parameters left at their defaults, stored narrow and widened back to Int for
     * the call.
     */
    @JvmField var defaults: Short = 0

    /**
     * The stored arguments are replayed; changed or 1 sets bit 0, the runtime's force bit, so
     * 0b110 becomes 0b111 and the body runs again in full.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? = EncoderBase.textButton(
        onClick!!, modifier!!, enabled, shape!!, colors!!, contentPadding!!, content!!, composer as Composer, changed or 1, defaults.toInt(),
    )
}

class ButtonCoreRestart(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var onClick: (() -> Any?)? = null
    @JvmField var modifier: UiModifier? = null
    @JvmField var enabled = false
    @JvmField var shape: ShapeSpec? = null
    @JvmField var colors: ButtonColorSet? = null
    @JvmField var elevation: ButtonElevationSpec? = null
    @JvmField var border: BorderSpec? = null
    @JvmField var contentPadding: PaddingSpec? = null
    @JvmField var content: ((Any?, Any?, Any?) -> Any?)? = null
    @JvmField var changed = 0
    @JvmField var defaults: Short = 0

    /**
     * elevation and border stay nullable and are passed as they are, while every other field is
     * required and throws if unset.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? = EncoderBase.buttonCore(
        onClick!!, modifier!!, enabled, shape!!, colors!!, elevation, border, contentPadding!!, content!!, composer as Composer,
        changed or 1, defaults.toInt(),
    )
}

class PresetButtonRestart(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var onClick: (() -> Any?)? = null
    @JvmField var modifier: UiModifier? = null
    @JvmField var shape: ShapeSpec? = null
    @JvmField var colors: ButtonColorSet? = null
    @JvmField var border: BorderSpec? = null
    @JvmField var contentPadding: PaddingSpec? = null
    @JvmField var changed = 0

    /**
     * defaultContentButton takes no enabled flag and no content, so neither is stored here.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? = EncoderBase.defaultContentButton(
        onClick!!, modifier!!, shape!!, colors!!, border, contentPadding!!, composer as Composer, changed or 1,
    )
}

/** deactivateDialog's restart (kind 1). */
class DeactivateRestart(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var user: com.raldevex.synapsectrl.data.admin.AdminUser? = null
    @JvmField var onDismiss: (() -> Any?)? = null
    @JvmField var onConfirm: ((Any?) -> Any?)? = null

    /**
     * This passes 1, the force bit alone, instead of a stored mask; the three fields must all be
     * set first.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? = EncoderBase.deactivateDialog(user!!, onDismiss!!, onConfirm!!, composer as Composer, 1)
}

// ---- navigation's dialog host ----

/** A dialog navigator's state (navigation's NavigatorState): its back stack and transitions. */
class DialogStackNavigator(private val state: NavigatorState) {
    fun navigatorState() = state

    /**
     * pop with saveState false drops the entry's saved state along with the entry and any entries
     * above it, so reopening the dialog starts fresh.
     */
    fun dismiss(entry: NavBackStackEntry) = state.pop(entry, false)
}

/**
 * A back stack entry is its own LifecycleOwner, so this returns the receiver and lets code ask for
 * an owner without a cast.
 */
val NavBackStackEntry.lifecycleOwner: NavBackStackEntry get() = this
/** A dialog destination: its window properties and its content for an entry. */
class DialogDestination(@JvmField val properties: DialogProperties, @JvmField val content: Any)

object InspectionLocals {
    /**
     * True while composition runs inside an inspection or preview tool instead of a running app.
     */
    @JvmField val localInspectionMode: Any = LocalInspectionMode
}

object ComposeHelpers {
    @JvmStatic fun collectState(flow: StateFlow<*>, composer: Composer) = StateHelpers.collectAsState(flow, composer)

    /**
     * offset and size each pack two floats as bits, x or width in the high half and y or height in
     * the low; offset (10, 20) with size (30, 40) gives 10, 20, 40, 60.
     */
    @JvmStatic fun rectOf(offset: Long, size: Long) = FloatRect(
        Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()),
        Float.fromBits((offset shr 32).toInt()) + Float.fromBits((size shr 32).toInt()), Float.fromBits(offset.toInt()) + Float.fromBits(size.toInt()),
    )

    /**
     * Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so 3.14159f
     * gives 3.1 and 0f gives 0.0.
     */
    @JvmStatic fun formatOneDecimal(value: Float) = String.format(java.util.Locale.ROOT, "%.1f", value)
}

object Factories {
    /**
     * rememberSaveableStateHolder keeps one holder across recompositions, so each entry's saved UI
     * state lasts while the host stays in composition.
     */
    @JvmStatic fun rememberStateHolder(composer: Composer): Any = composer.read { rememberSaveableStateHolder() }
    /**
     * Each call makes a new empty Region, which setBounds later fills.
     */
    @JvmStatic fun newRegion() = RegionHolder(Region())
}

/** Closes a dialog entry (kind 15). */
class DismissEntryLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    @JvmField var navigator: DialogStackNavigator? = null
    @JvmField var entry: NavBackStackEntry? = null

    /**
     * Both fields must be set before invoke; the pop removes this entry and any entries stacked
     * above it.
     */
    override fun invoke(): Any? = navigator!!.dismiss(entry!!)
}

/** A dialog entry's content, saved with the entry. */
class DialogContentLambda : (Any?, Any?) -> Any? {
    @JvmField var entry: NavBackStackEntry? = null
    @JvmField var navigator: DialogStackNavigator? = null
    @JvmField var saveableHolder: Any? = null
    @JvmField var transitions: ObservableList? = null
    @JvmField var destination: DialogDestination? = null

    /**
     * SaveableStateProvider keyed by entry.id keeps rememberSaveable values per entry, so two
     * dialogs of one destination hold separate state; the content receives the entry.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        (saveableHolder as androidx.compose.runtime.saveable.SaveableStateHolder).SaveableStateProvider(entry!!.id) { Slot3(destination!!.content, entry) }
    }
}

/** Marks as complete each entry in transition that has left the back stack and is no longer shown (kind 1). */
class TransitionSyncTask(
    private val state: ObservableState, private val navigator: DialogStackNavigator, private val transitions: ObservableList,
    completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : SuspendBody() {
    override suspend fun call(scope: Any?): Any? {
        val backStack = navigator.navigatorState().backStack.value
        (state.value as Set<*>).filter { it !in backStack && it !in transitions }.forEach { navigator.navigatorState().markTransitionComplete(it as NavBackStackEntry) }
        return Unit
    }
}

/** Keeps visibleDialogs in step with an entry's lifecycle (kind 0); the effect's observer. */
class LifecycleObserverLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any? {
    @JvmField var entry: NavBackStackEntry? = null
    @JvmField var inspecting = false
    @JvmField var visibleDialogs: ObservableList? = null

    override fun invoke(scope: Any?): Any? {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && !visibleDialogs!!.contains(entry)) visibleDialogs!!.add(entry)
            if (event == Lifecycle.Event.ON_STOP) visibleDialogs!!.remove(entry)
        }
        // addObserver replays events up to the current state, so an entry that has already started
        // is added to visibleDialogs at once.
        entry!!.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves composition or its keys change, so an
        // entry that has gone can no longer change visibleDialogs.
        return (scope as androidx.compose.runtime.DisposableEffectScope).onDispose { entry!!.lifecycle.removeObserver(observer) }
    }
}

class DialogHostRestart(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var navigator: DialogStackNavigator? = null

    override fun invoke(composer: Any?, flags: Any?): Any? = EncoderBase.dialogHost(navigator!!, composer as Composer, 1)
}

class VisibleDialogsRestart(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var visibleDialogs: ObservableList? = null
    @JvmField var backStack: List<*>? = null

    /**
     * As with DialogHostRestart, 1 is passed as changed, and both stored fields must be set.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? = EncoderBase.trackVisibleDialogs(visibleDialogs!!, backStack!!, composer as Composer, 1)
}

// ---- the semantics pass ----

class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /**
     * A rect is empty when its width or height is zero or negative, which is how intersect reports
     * no overlap: (0, 0, 10, 10) with (20, 20, 30, 30) gives (20, 20, 10, 10).
     */
    fun isEmpty() = left >= right || top >= bottom

    fun intersect(other: FloatRect) =
        FloatRect(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

    /**
     * Two rects are equal when all four edges match, and hashCode hashes the same four, so rects
     * can serve as map keys.
     */
    override fun equals(other: Any?) = other is FloatRect && other.left == left && other.top == top && other.right == right && other.bottom == bottom

    override fun hashCode() = listOf(left, top, right, bottom).hashCode()
}

class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object Conversions {
    /**
     * Each edge is rounded to the nearest int with halves going up, so 1.5 becomes 2 and -1.5
     * becomes -1, and each edge can move by up to half a pixel.
     */
    @JvmStatic fun toIntRect(rect: FloatRect) =
        IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
}

class RegionHolder(@JvmField val region: Region) {
    /**
     * Region.set replaces any earlier contents with this single rectangle.
     */
    fun setBounds(bounds: IntBounds) = region.set(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

/** Semantics node ids to their uncovered bounds. */
class IntKeyedMap(capacity: Int) {
    /**
     * Keys are boxed Ints and capacity only sizes the table; a put on an id already present
     * replaces its bounds.
     */
    @JvmField val entries = HashMap<Int, Any?>(capacity)

    fun put(key: Int, value: Any?) {
        entries[key] = value
    }
}

object EmptyNodeMaps {
    /**
     * One shared map of capacity 0 for callers that have no nodes.
     */
    @JvmField val empty = IntKeyedMap(0)
}

class SemanticsNodeWithBounds(@JvmField val node: SemanticsNodeData, @JvmField val bounds: IntBounds)

/** A semantics property key; an important one marks a node that covers what lies below it. */
class SemanticsKey(@JvmField val name: String, @JvmField val important: Boolean)

object SemanticsKeys {
    /**
     * SemanticsKey defines no equals, so SemanticsProps finds a property only through these exact
     * instances; a new key with the same name matches nothing, and none of the four is important.
     */
    @JvmField val horizontalScroll = SemanticsKey("HorizontalScrollAxisRange", false)
    @JvmField val verticalScroll = SemanticsKey("VerticalScrollAxisRange", false)
    @JvmField val invisibleToUser = SemanticsKey("InvisibleToUser", false)
    @JvmField val hideFromAccessibility = SemanticsKey("HideFromAccessibility", false)
}

object SemanticsProperties {
    @JvmField val clippingKey = SemanticsKey("IsContainer", false)
}

/** A node's semantics properties, in the open-addressing layout the pass scans (keys, values, control bytes). */
class SemanticsProps {
    @JvmField var keys: Array<Any?> = arrayOfNulls(8)
    @JvmField var values: Array<Any?> = arrayOfNulls(8)
    @JvmField var metadata: LongArray = longArrayOf(-9187201950435737472L, -1L)

    /**
     * keys is scanned linearly with indexOf, so a missing key gives null, the same as a key stored
     * with a null value; containsKey tells the two cases apart.
     */
    fun get(key: Any?): Any? = keys.indexOf(key).let { if (it < 0) null else values[it] }

    fun containsKey(key: Any?) = keys.contains(key)
}

class SemanticsConfig {
    @JvmField val props = SemanticsProps()
    @JvmField var mergesDescendants = false
}

/** A layout node as the pass reads it. */
abstract class LayoutNodeRef {
    abstract fun isPlaced(): Boolean
    abstract fun isAttached(): Boolean
    abstract val nodeChain: NodeChainRef
}

class NodeChainRef(@JvmField val outerCoordinator: CoordinatorRef)

abstract class CoordinatorRef {
    abstract val size: Long
    abstract fun tailNode(): ModifierNodeRef
    abstract fun isTransparent(): Boolean
    abstract fun localBoundingBoxOf(other: CoordinatorRef, clip: Boolean): FloatRect
}

class ModifierNodeRef(@JvmField val isAttached: Boolean)

class ModifierNode(@JvmField val node: Any?)

object LayoutCoordinates {
    /**
     * The coordinator passed in comes back as the root, so measuring against the root here means
     * measuring against that coordinator.
     */
    @JvmStatic fun findRootCoordinates(coordinator: CoordinatorRef): CoordinatorRef = coordinator
}

/** A semantics node as the pass reads it. */
abstract class SemanticsNodeData {
    abstract val id: Int
    abstract val layoutNode: LayoutNodeRef
    abstract val config: SemanticsConfig
    abstract fun touchBounds(): FloatRect
    abstract fun boundsInRoot(): FloatRect
    abstract fun outerNode(): Any?
    abstract fun parent(): SemanticsNodeData?
    abstract fun isFake(): Boolean
    abstract fun findCoordinator(): CoordinatorRef?
    abstract fun children(): List<SemanticsNodeData>

    companion object {
        // flags is not read; the list holds the node's children in the order the node gives them.
        @JvmStatic fun childrenOf(@Suppress("UNUSED_PARAMETER") flags: Int, node: SemanticsNodeData): List<Any?> = node.children()
    }
}

abstract class SemanticsOwnerRef {
    abstract fun rootNode(): SemanticsNodeData
}

/**
 * toSize takes the int width from the high 32 bits and the height from the low 32, turns each into
 * a float and stores its bits in the same half, so width 100 and height 50 give 100.0 by 50.0;
 * equal holds only when both halves match.
 */
object SizeUtils {
    /** Nothing to run on the option dialog's first composition. */
    @JvmStatic fun initialEffect(key: Int, composer: Composer) = Unit

    /** A packed int size (width high, height low) as a packed float size. */
    @JvmStatic fun toSize(size: Long): Long =
        (java.lang.Float.floatToRawIntBits((size shr 32).toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(size.toInt().toFloat()).toLong() and 0xffffffffL)

    /** Two packed int sizes are equal when their packed values are. */
    @JvmStatic fun equal(first: Long, second: Long): Boolean = first == second
}

/**
 * boundsOf returns node itself when it is a FloatRect and an all-zero rect otherwise.
 */
object StateUtils {
    /**
     * mutableStateOf compares structurally, so setting a value equal to the current one notifies
     * no reader.
     */
    @JvmStatic fun createMutableState(value: Any?): ObservableState = ObservableState.of(androidx.compose.runtime.mutableStateOf(value))

    /** A modifier node's bounds in the root; nothing is clipped here. */
    @JvmStatic fun boundsOf(node: Any?, clip: Boolean, @Suppress("UNUSED_PARAMETER") inner: Boolean): FloatRect = node as? FloatRect ?: FloatRect(0f, 0f, 0f, 0f)
}

/** A snapshot state with its equality policy. */
interface SnapshotStateHolder {
    fun policy(): Any?
    val value: Any?
}

object EqualityPolicies {
    /**
     * Under structuralEqual an equal value is no change; under referentialEqual any other instance
     * is one, even two equal lists built apart.
     */
    @JvmField val structuralEqual: Any = structuralEqualityPolicy<Any?>()
    @JvmField val referentialEqual: Any = referentialEqualityPolicy<Any?>()
}

// ---- fonts ----

class FontResource(@JvmField val resId: Int)

class SpanInfo(@JvmField val offset: Int, @JvmField val length: Int)

/** Font loading through androidx.core's ResourcesCompat. */
object TypefaceCompatHelpers {
    /**
     * At most 16 typefaces are kept; storing a 17th evicts the least recently used.
     */
    @JvmField val cache = LruCache<String, Typeface>(16)

    /**
     * The resources object's hash, path, cookie and id are joined with dashes, so the same id
     * under another Resources gives a different key; path f.ttf, cookie 0 and id 7 give
     * hash-f.ttf-0-7.
     */
    @JvmStatic fun cacheKey(resources: Resources, id: Int, path: String, cookie: Int) = "${resources.hashCode()}-$path-$cookie-$id"

    /**
     * Resources.getFont throws NotFoundException for an unknown id; a loaded font is cached before
     * it is returned.
     */
    @JvmStatic fun createFromFile(resources: Resources, id: Int, path: String, cookie: Int): Typeface? =
        resources.getFont(id).also { cache.put(cacheKey(resources, id, path, cookie), it) }

    /**
     * ResourcesCompat.getFont may return null, and then nothing is cached and null comes back.
     */
    @JvmStatic fun createFromFamily(context: Context, family: Any, resources: Resources, id: Int, path: String, cookie: Int, callback: Any?): Typeface? =
        ResourcesCompat.getFont(context, id)?.also { cache.put(cacheKey(resources, id, path, cookie), it) }
}

// ---- coroutines, channels and pools ----

object ChannelDefaults {
    @JvmField val defaultCapacity = 64
}

/**
 * Every channel operation goes to a real Channel; under SUSPEND a send into a full buffer waits
 * for a receiver, and capacity 0 makes each send meet a receive.
 */
open class BufferChannel(capacity: Int, policy: BufferOverflow = BufferOverflow.SUSPEND) : Channel<Any?> by Channel(capacity, policy)

/**
 * A null policy falls back to SUSPEND, so a caller that gives none gets the waiting behaviour.
 */
class OverflowChannel(capacity: Int, policy: BufferOverflow?) : BufferChannel(capacity, policy ?: BufferOverflow.SUSPEND)

/**
 * Every Job member goes to a SupervisorJob, so a failed child cancels neither its siblings nor
 * this job.
 */
class SupervisedJob(@Suppress("UNUSED_PARAMETER") active: Boolean, private val job: CompletableJob = SupervisorJob()) : CompletableJob by job {
    fun initParent(parent: Job?) = Unit
}

class NamedThreadFactory : ThreadFactory {
    @JvmField var daemon = false
    @JvmField var counter = AtomicInteger(0)

    /**
     * Threads are named worker-1, worker-2 and so on, and incrementAndGet keeps names unique even
     * when threads are created at once; daemon applies only to threads made after it is set.
     */
    override fun newThread(runnable: Runnable) = Thread(runnable, "worker-" + counter.incrementAndGet()).also { it.isDaemon = daemon }
}

/** A dispatcher over executor (asCoroutineDispatcher). */
class ExecutorDispatcher : ExecutorCoroutineDispatcher() {
    override lateinit var executor: Executor
    /**
     * executor must be assigned before the first dispatch, or reading it throws
     * UninitializedPropertyAccessException; the dispatcher is built once on first use and keeps
     * the executor it saw then.
     */
    private val real by lazy { executor.asCoroutineDispatcher() }

    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)

    /**
     * Only an ExecutorService is shut down, which lets queued tasks finish but refuses new ones;
     * any other Executor is left running.
     */
    override fun close() = (executor as? java.util.concurrent.ExecutorService)?.shutdown() ?: Unit
}

object ExecutorReflection {
    /**
     * The method is looked up once by reflection, and runCatching turns a failed lookup into null,
     * so callers must check for null before invoking it.
     */
    @JvmField val setRemoveOnCancelPolicy: Method? =
        runCatching { java.util.concurrent.ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType) }.getOrNull()
}

class BlockWrapper(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    @JvmField var block: ((Any?, Any?) -> Any?)? = null
}

/** A cached lookup entry (EncoderBase.cachedEntry). */
class CachedEntry

/** A vector of animation values, copied by index. */
abstract class AnimVector {
    abstract fun newInstance(): AnimVector
    abstract fun size(): Int
    abstract operator fun get(index: Int): Float
    /**
     * set takes the value first and the index second; copying goes index by index from 0 to size()
     * - 1 into a newInstance().
     */
    abstract operator fun set(value: Float, index: Int)
}

/** Modifier elements of conditionalClick and onCallback. */
class IndicationConfig

/**
 * Each element starts from the empty Modifier and holds its settings in fields set after
 * construction.
 */
class IndicationElement : UiModifier(androidx.compose.ui.Modifier) {
    @JvmField var source: Any? = null
    @JvmField var indication: IndicationConfig? = null
}

class ClickElement : UiModifier(androidx.compose.ui.Modifier) {
    @JvmField var onClick: (() -> Any?)? = null
}

class CallbackElement : UiModifier(androidx.compose.ui.Modifier) {
    @JvmField var callback: ((Any?) -> Any?)? = null
}

/** Composable lambdas of EncoderBase's static holders, by kind; none of them is drawn by a job. */
class GroupedContentLambda(private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = throw IllegalStateException("GroupedContentLambda kind $kind")
}

class SharedContentLambda(private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = throw IllegalStateException("SharedContentLambda kind $kind")
}

class MultiFunction(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw IllegalStateException("MultiFunction kind $kind")
}

class ConfigLambda(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw IllegalStateException("ConfigLambda kind $kind")
}

class SwitchFunction(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw IllegalStateException("SwitchFunction kind $kind")
}
