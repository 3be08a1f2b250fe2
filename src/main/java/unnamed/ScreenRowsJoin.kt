/*
 * What ScreenContentLambda's rows call, over the real Compose: the settings and switch rows
 * (DerivedHelper), icons (IconView, RowIcons and the vector builder ImageSlotBuilder), text
 * (Texts), the stats tile (ProfileText), modifiers, effects and states (ComposeFunctions,
 * StateFunctions, StateFactories, SizeModifiers, PointerInputs), the theme's muted colour (Themes),
 * the animation pieces of its kind 8, and ScreenRows, which runs a ScreenContentLambda in a column.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.NoEncryption
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Unwraps an ImageSlot to its ImageVector; a null slot gives null, so the optional leading icons
 * below drop out of their rows.
 */
private fun ImageSlot?.vector() = this?.real as ImageVector?

private fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/** Runs [content] (a ScreenContentLambda's row body) with this column as its scope. */
@Composable
fun ColumnScope.ScreenRows(content: ComposableFunction3) {
    // Hands the lambda this column wrapped as a ContentScope and the current composer wrapped as a
    // UiComposer, with 0 as its changed flags.
    content.invoke(ContentScope(this), UiComposer(currentComposer), 0)
}

/**
 * Builds settings rows by emitting a ListItem through Composer.emit, so Java callers can pass
 * their composer and mask arguments.
 */
object DerivedHelper {
    /**
     * A settings row: title, subtitle and leading icon, clickable when onClick is given. The mask
     * numbers title 0, subtitle 1, icon 2, the two colours 3 and 4, the flag 5, onClick 6 and the
     * trailing content 7.
     */
    @JvmStatic
    fun settingsRow(
        title: String, subtitle: String?, icon: ImageSlot?, titleColor: Long, iconTint: Long, destructive: Boolean,
        onClick: Action?, trailing: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        // When the mask marks the icon tint (4) as defaulted, or when iconTint is packed as 0L,
        // tint becomes Unspecified; the leading icon then falls back to the theme's
        // onSurfaceVariant.
        val tint = if (defaults.omits(4)) Color.Unspecified else color(iconTint)
        // The title colour follows the same rule with mask bit 3. A null subtitle gives no
        // supporting content, so ListItem shows a single line. The row is clickable only when
        // onClick is given.
        ListItem(
            headlineContent = { Text(title, color = if (defaults.omits(3)) Color.Unspecified else color(titleColor)) },
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon.vector()?.let { { Icon(it, contentDescription = null, tint = if (tint == Color.Unspecified) MaterialTheme.colorScheme.onSurfaceVariant else tint) } },
            trailingContent = trailing.slot(),
            modifier = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier,
        )
    }

    /** A settings row with a switch at its end; the whole row toggles it. */
    @JvmStatic
    fun switchRow(title: String, subtitle: String?, checked: Boolean, icon: ImageSlot?, onChange: BooleanCallback, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            // Both the switch and the row click report the new value through onChange, and a row
            // click passes !checked. The row keeps no state of its own, so the switch moves only
            // when the caller recomposes it with the new checked value.
            ListItem(
                headlineContent = { Text(title) },
                supportingContent = subtitle?.let { { Text(it) } },
                leadingContent = icon.vector()?.let { { Icon(it, contentDescription = null) } },
                trailingContent = { Switch(checked = checked, onCheckedChange = { onChange.invoke(it) }) },
                modifier = Modifier.clickable { onChange.invoke(!checked) },
            )
        }
}

/**
 * Draws an icon whose slot must hold an ImageVector, because the !! throws otherwise.
 */
object IconView {
    @JvmStatic
    fun draw(icon: ImageSlot, description: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) = composer.emit {
        // When mask bit 3 marks the tint as defaulted, Icon keeps its own default tint. Otherwise
        // the packed tint goes through color(), so 0L still becomes Unspecified.
        if (defaults.omits(3)) Icon(icon.vector()!!, description, modifier.mod) else Icon(icon.vector()!!, description, modifier.mod, color(tint))
    }
}

/**
 * Each icon is wrapped once when the object loads, and rows share these slots instead of wrapping
 * the vector again.
 */
object RowIcons {
    @JvmField val admin = ImageSlot(Icons.Outlined.AdminPanelSettings)
    @JvmField val device = ImageSlot(Icons.Outlined.Devices)
    @JvmField val lock = ImageSlot(Icons.Outlined.Lock)
    @JvmField val http = ImageSlot(Icons.Outlined.NoEncryption)
    @JvmField val empty = ImageSlot(Icons.Outlined.Remove)
}

/** ImageVector.Builder; the last int is the default mask of the call. */
class ImageSlotBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, defaults: Int,
) {
    /**
     * Width and height become dp, while the viewport stays in path units. A 24 by 24 viewport in a
     * 24-dp icon therefore maps one path unit to one dp.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * Wraps the finished vector in an ImageSlot so that vector() can unwrap it for Icon.
     */
    fun build() = ImageSlot(builder.build())

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addPath(builder: ImageSlotBuilder, nodes: List<*>, fillType: Int, fill: SolidBrush) {
            // A fillType of 1 selects EvenOdd, and any other int selects NonZero. The fill must
            // wrap a Brush, which SolidBrush does by building a SolidColor. The nodes must be
            // PathNodes, because the unchecked cast does not check the elements.
            builder.builder.addPath(
                nodes as List<PathNode>,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill.real as Brush,
            )
        }
    }
}

/** A solid colour brush (SolidColor) from a packed colour. */
open class SolidBrush(color: Long) : LibraryValue(SolidColor(Color(color.toULong())))

/**
 * Forwards every argument, mask included, to TextBlock.text in the same order.
 */
object Texts {
    /** Text, with TextBlock.text's arguments and mask. */
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextBlock.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}

object ProfileText {
    /** A tile with a label, a large value and an optional line beneath. */
    @JvmStatic
    fun statTile(label: String, value: String, modifier: Any?, subtitle: String?, composer: Composer, changed: Int, defaults: Int) = composer.emit {
        // The caller's modifier goes on the Card, and the 12-dp padding sits inside it around the
        // text.
        Card(modifier.mod) {
            Column(Modifier.padding(12.dp)) {
                Text(label, style = MaterialTheme.typography.labelMedium)
                Text(value, style = MaterialTheme.typography.titleLarge)
                // A null subtitle leaves the tile with only its label and value lines.
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }

    /**
     * Goes through formatFileSize, which hands the byte count to TextCompose.formatFileSize.
     */
    @JvmStatic fun formatBytes(context: Context, bytes: Long): String = formatFileSize(context, bytes)

    /**
     * Hands millis to TimeFormat.format.
     */
    @JvmStatic fun relativeTime(context: Context, millis: Long): String = TimeFormat.format(millis)
}

object Strings {
    /**
     * Uses the default locale's integer format with grouping, so 1234567 becomes "1,234,567" under
     * a US English locale.
     */
    @JvmStatic fun formatCount(count: Long): String = NumberFormat.getIntegerInstance().format(count)

    /**
     * Reads millis as epoch milliseconds, then formats it as a medium date with a short time in
     * the default locale and time zone.
     */
    @JvmStatic fun formatDate(millis: Long): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(millis))
}

/**
 * size appends to the given modifier chain, so size(m, 24f) gives m.size(24.dp). width starts a
 * new chain from Modifier.
 */
object SizeModifiers {
    @JvmStatic fun size(modifier: Any?, size: Float) = UiModifier(modifier.mod.size(size.dp))

    @JvmStatic fun width(width: Float) = UiModifier(Modifier.width(width.dp))
}

object PointerInputs {
    /**
     * pointerInput restarts the handler whenever key changes between compositions.
     */
    @JvmStatic fun pointerInput(modifier: Any?, key: Any?, handler: PointerInputEventHandler) = UiModifier(modifier.mod.pointerInput(key, handler))
}

/** The muted text colour of the theme, packed. */
class ThemeColors(@JvmField val mutedText: Long)

/**
 * colors reads onSurfaceVariant inside composition and stores its packed ULong bits as a Long.
 * color() turns those bits back with toULong, so the round trip keeps the same colour.
 */
object Themes {
    @JvmField val KEY = 0

    @JvmStatic
    fun colors(composer: Composer) = ThemeColors(composer.read { MaterialTheme.colorScheme.onSurfaceVariant }.value.toLong())
}

object ComposeFunctions {
    /**
     * Appends symmetric padding in dp to the given chain.
     */
    @JvmStatic fun padding(modifier: Any?, horizontal: Float, vertical: Float) = UiModifier(modifier.mod.padding(horizontal.dp, vertical.dp))

    /**
     * The scope is remembered across recompositions and is cancelled when the caller leaves
     * composition.
     */
    @JvmStatic fun rememberScope(composer: Composer) = ScopeHandle(composer.read { rememberCoroutineScope() })

    @JvmStatic
    fun disposableEffect(key: Any?, effect: BooleanCallback, composer: Composer) = composer.emit {
        // The effect receives the DisposableEffectScope as its argument and must return its
        // DisposableEffectResult. It reruns, after disposal, whenever key changes.
        DisposableEffect(key) { effect.invoke(this) as DisposableEffectResult }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchEffect(block: EffectBlock, composer: Composer, key: Any?) = composer.emit {
        // The block must also be a suspend function of CoroutineScope, as SuspendBlock is.
        // LaunchedEffect cancels it and launches it again whenever key changes.
        LaunchedEffect(key) { (block as suspend (CoroutineScope) -> Unit).invoke(this) }
    }
}

object StateFunctions {
    /**
     * Creates an unremembered state with the default structural equality policy, wrapped as a
     * ToggleHolder.
     */
    @JvmStatic fun mutableStateOf(value: Any?): Any = ToggleHolder(mutableStateOf<Any?>(value))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberUpdated(value: Any?, composer: Composer): ToggleHolder =
        ToggleHolder(composer.read { rememberUpdatedState(value) } as androidx.compose.runtime.MutableState<Any?>)
}

object StateFactories {
    /**
     * derivedStateOf caches the result and recomputes it only when a state read inside value
     * changes.
     */
    @JvmStatic fun derived(value: Action): ObservableState = ObservableState.of(derivedStateOf { value.invoke() })
}

/** The converter and visibility threshold of an animated two-float value (Offset). */
object AnimationConstants {
    /**
     * Unpacks an Offset into an AnimationVector2D for animation and packs it back. Offset(3f, 4f)
     * becomes the vector (3, 4) and returns the same packed value.
     */
    @JvmField val converter = ValueConverter(
        TwoWayConverter<PackedValue, AnimationVector2D>(
            { Offset(it.packed).let { o -> AnimationVector2D(o.x, o.y) } },
            { PackedValue.box(Offset(it.v1, it.v2).packedValue) },
        ),
    )
    /**
     * Half a unit on each axis, packed like every other Offset here.
     */
    @JvmField val threshold = Offset(0.5f, 0.5f).packedValue
}

/** An Animatable of a PackedValue; valueState is its current value as a state. */
class AnimatableValue(start: PackedValue, converter: ValueConverter, threshold: PackedValue, defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val real = Animatable(start, converter.real as TwoWayConverter<PackedValue, AnimationVector2D>, threshold)
    /**
     * asState exposes the animated value as a State, which changes on each animation frame.
     */
    @JvmField val valueState = AnimState(real.asState())
}

/** Effect blocks; kind 23 animates an AnimatableValue to each new value of a target state. */
class SuspendBlock(private val target: ObservableState, private val animatable: AnimatableValue, completion: Any?, private val kind: Byte) :
    EffectBlock, suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow first emits the target's current value, then each changed value. Each
        // animateTo runs to its end before the flow reads the target again, so values set
        // meanwhile collapse into the latest one. The collection ends only when the effect is
        // cancelled.
        snapshotFlow { target.value as PackedValue }.collect { animatable.real.animateTo(it) }
    }
}

/** The pointer input of a gesture target: each pointer event goes to the current listener. */
class GestureHandler : PointerInputEventHandler {
    @JvmField var scope: ScopeHandle? = null
    @JvmField var holder: ToggleHolder? = null
    @JvmField var key: GestureKey? = null
    @JvmField var listener: ToggleHolder? = null

    /**
     * Reads listener again for every event, so a new listener takes effect on the next event
     * without restarting the pointer input. A null listener drops the event. The loop runs until
     * the pointer input coroutine is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                (listener?.value as GestureListener?)?.onGesture(event)
            }
        }
    }
}
