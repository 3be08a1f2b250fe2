/*
 * ComposeLambdaBody's names, joined to the real Compose and kotlinx libraries as the other joins
 * are: the function shapes it implements and casts to (BinaryLambda, ClickHandler, ValueHandler, ContentBlock), the layout-node steps
 * of its columns, rows and boxes, the material composables and theme reads under their shortened
 * names, and the types of its captures. The app lock's parts
 * (LockSettings, LockScreens, PinEnrollStep, LockTurnOffStep, LockFlowCancel, PinHandoff) are in LockParts.kt.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminRoom
import com.raldevex.synapsectrl.data.admin.AdminUser
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Runs a suspend block of the BinaryLambda shape with arg from a coroutine. */
suspend fun BinaryLambda.call(arg: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont -> f(arg, cont) }

/** A suspend block of the BinaryLambda shape: f(argument, continuation) runs call. */
abstract class LambdaBodyBlock : BinaryLambda {
    abstract suspend fun call(arg: Any?): Any?

    override fun f(arg1: Any?, arg2: Any?): Any? =
        suspend { call(arg1) }.startCoroutineUninterceptedOrReturn(arg2 as Continuation<Any?>)
}

/** A content lambda of three arguments (scope, composer, flags). */
interface ContentBlock {
    fun invoke(scope: Any?, composer: Any?, changed: Int): Any?
}

/** A click handler (kotlin Function0); every Action is one. */
interface ClickHandler : Function0<Any?>

/** A handler of one value (kotlin Function1); StateSetter is one. */
interface ValueHandler : Function1<Any?, Any?>

/** A state under ComposeLambdaBody's two names for it; every ReadableState is one. */
interface ValueState {
    val value: Any?
}

interface CapturedState : ValueState

/** The empty-slot marker's type (Empties.EMPTY is one). */
interface EmptySlot

/** Captures of restart blocks whose composable nothing in the app builds; they are handed on as they come. */
interface TextButtonContent
interface SurfaceStyle
interface CardStyle
interface ProviderStyle
interface ModifierContentStyle
interface ScopedContentStyle
interface BoxSpec
interface BoxState
interface ProviderValue
interface AnimationStateCapture
interface OffsetState

/** A modifier under ComposeLambdaBody's name. */
open class BodyModifier(real: Modifier) : UiModifier(real)

/** Measure policies of a column (ColumnPolicyValue), a row (RowPolicyValue) and a box (BoxPolicyValue), an alignment (VerticalAlignmentValue) and an arrangement (ArrangementValue). */
class ColumnPolicyValue(real: Any) : LibraryValue(real)
class RowPolicyValue(real: Any) : LibraryValue(real)
class BoxPolicyValue(real: Any) : LibraryValue(real)
class VerticalAlignmentValue(real: Alignment.Vertical) : LibraryValue(real)
class ArrangementValue(real: Any) : LibraryValue(real)

/** A text style (TextStyle). */
class LambdaTextStyle(real: TextStyle) : LibraryValue(real)


/** Padding values: calculateLeftPadding is the padding on the left for a layout direction, topPadding the top. */
class PaddingValuesRef(real: PaddingValues) : LibraryValue(real) {
    @JvmField val topPadding: Float = real.calculateTopPadding().value

    fun calculateLeftPadding(direction: LayoutDirection): Float =
        (real as PaddingValues).calculateLeftPadding(direction).value
}

/** The composition locals that the code reads through Composer.j: typography (TypographyLocal.key) and colour scheme (ColorSchemeLocal.key). */
class TypographyValues(typography: androidx.compose.material3.Typography) {
    @JvmField val bodySmall = LambdaTextStyle(typography.bodySmall)
}

class ColorSchemeValues(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val error = scheme.error.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
}

object TypographyLocal {
    @JvmField val key = LocalKey { TypographyValues(it.read { MaterialTheme.typography }) }
}

object ColorSchemeLocal {
    @JvmField val key = LocalKey { ColorSchemeValues(it.read { MaterialTheme.colorScheme }) }
}

/** A monospace body style, for ids. */
object MonospaceStyle {
    @JvmField val body = LambdaTextStyle(TextStyle(fontFamily = FontFamily.Monospace))
}

/** Collections and strings: firstOrNull and take. */
object IterableCalls {
    @JvmStatic fun firstOrNull(values: Iterable<*>): Any? = values.firstOrNull()
}

object StringCalls {
    @JvmStatic fun take(text: String, count: Int) = text.take(count)
}

/** Float compareTo (Dp's); a Dp boxed (value its value; box boxes, equal compares for equality). */
class BoxedDp(@JvmField val value: Float) {
    companion object {
        @JvmStatic fun compare(first: Float, second: Float) = first.compareTo(second)

        @JvmStatic fun box(value: Float) = BoxedDp(value)

        @JvmStatic fun equal(first: Float, second: Float) = first.compareTo(second) == 0
    }
}

/** A launch with the default context and start (mask 3). */
object LaunchCalls {
    @JvmStatic fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: BinaryLambda, defaults: Int) =
        scope.launch(EmptyCoroutineContext) { block.call(this) }
}

/** The layout-node steps: the setters, their values and the materialized modifier. */
object NodeSetters {
    @JvmField val setMeasurePolicy = ComposeKey(0)
    @JvmField val setLocals = ComposeKey(1)
    @JvmField val setCompositeKeyHash = ComposeKey(2)
    @JvmField val setModifier = ComposeKey(3)
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val top = VerticalAlignmentValue(Alignment.Top)
    @JvmField val centerVertically = VerticalAlignmentValue(Alignment.CenterVertically)
}

object NodeWrites {
    @JvmStatic fun set(key: ComposeKey, composer: Composer, value: Any?) = NodeUpdater.set(key, composer, value)

    /** set has already applied the composite key; nothing is left to do. */
    @JvmStatic fun afterHash(composer: Composer) = Unit
}

object MaterializeCalls {
    @JvmStatic fun materialize(composer: Composer, modifier: Any?) = BodyModifier(AdminComposables.materialize(composer, modifier).mod)

    /** A titled card with an action: title, onClick and its content (given the click). */
    @JvmStatic fun titledCard(title: String, onClick: Function0<*>, content: ValueHandler, composer: Composer, changed: Int) = composer.emit {
        Card(onClick = { onClick() }) { Text(title); content.invoke(onClick) }
    }
}

object NodeContentCalls {
    /** A box's content, then the end of its node. */
    @JvmStatic fun boxContent(changed: Int, content: ContentBlock, composer: Composer, node: Boolean) {
        content.invoke(LayoutScopes.box, composer, changed)
        composer.endGroup(node)
    }

    @JvmStatic fun updateHash(hash: Int, composer: Composer, key: ComposeKey, same: Composer) = ComposerHashing.update(hash, composer, key, same)

    /** A string read in a replace group of its own. */
    @JvmStatic fun groupString(composer: Composer, key: Int, id: Int, same: Composer, node: Boolean): String {
        composer.startReplaceGroup(key)
        return ResourceStrings.string(id, composer).also { composer.endGroup(node) }
    }
}

object BoxPolicyCalls {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        BoxPolicyValue(BoxLayout.measurePolicy(alignment, propagateMinConstraints).real)
}

object ColumnPolicyCalls {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicyValue(ColumnLayout.measurePolicy(arrangement, alignment, composer, changed).real)
}

object RowPolicyCalls {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: VerticalAlignmentValue, composer: Composer, changed: Int) =
        RowPolicyValue(RowLayout.measurePolicy(arrangement, alignment.real as Alignment.Vertical, composer, changed).real)
}

object ArrangementValues {
    @JvmField val start = ArrangementValue(Arrangement.Start)
    @JvmField val top = ArrangementValue(Arrangement.Top)

    @JvmStatic fun spacedBy(space: Float) = ArrangementValue(Arrangement.spacedBy(space.dp))
}

/** Modifiers: size and width (SizeModifierCalls), padding (LambdaBodyCalls.padding, LambdaBodyCalls.paddingSymmetric), the StateSetter size report (KotlinEquality.sized). */
object SizeModifierCalls {
    @JvmField val fillMaxWidth = FillWidthModifier(Modifier.fillMaxWidth())

    @JvmStatic fun size(modifier: Any?, size: Float) = BodyModifier(modifier.mod.size(size.dp))

    @JvmStatic fun width(width: Float) = BodyModifier(Modifier.width(width.dp))
}

/** Spacer, and a restart block's content run in a state's scope. */
object SpacerCalls {
    @JvmStatic fun spacer(composer: Composer, modifier: Any?) = composer.emit { Spacer(modifier.mod) }

    @JvmStatic fun scopedContent(state: AnimationStateCapture, style: ScopedContentStyle, content: ContentBlock, composer: Composer, changed: Int) {
        content.invoke(state, composer, 0)
    }
}

/** Strings: plain (string), formatted and plural. */
object ResourceStrings {
    @JvmStatic fun string(id: Int, composer: Composer) = composer.read { stringResource(id) }

    @JvmStatic fun formatted(id: Int, args: Array<Any>, composer: Composer) = composer.read { stringResource(id, *args) }

    @JvmStatic fun plural(id: Int, count: Int, args: Array<Any>, composer: Composer) =
        composer.read { pluralStringResource(id, count, *args) }
}

/** TextButton with a row content (mask: modifier 1, enabled 2). */
object MaterialComposables {
    /** A surface of a colour whose column, on a brush, takes padding and arrangement (ContentRecomposer restarts it). */
    @JvmStatic fun surfaceColumn(modifier: BodyModifier, brush: BrushSpec, color: Long, padding: PaddingValuesRef, arrangement: ArrangementValue, content: ContentBlock, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            Surface(modifier.mod, color = Color(color.toULong())) {
                Column(Modifier.background(brush.real as Brush).padding(padding.real as PaddingValues), arrangement.real as Arrangement.Vertical) {
                    content.invoke(this, Composer(currentComposer), 0)
                }
            }
        }

    @JvmStatic fun textButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            TextButton(onClick = { onClick() }, modifier = modifier.mod, enabled = defaults.omits(2) || enabled) {
                // A composable lambda (LambdaBodyCalls.rowContent) is every FunctionN, and Kotlin's function cast takes its first arity.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (RowScope, RealComposer, Int) -> Any?).invoke(this, currentComposer, 0)
            }
        }

    /** A radio button with its label (a row content), selected or not. */
    @JvmStatic fun radioButton(selected: Boolean, onClick: Function0<*>, label: Any, modifier: Any?, composer: Composer, changed: Int) =
        composer.emit {
            Row(modifier.mod, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected, onClick = { onClick() })
                Slot3(label, this)
            }
        }

    /** An outlined text field on one line with a label (a row content) and keyboard options. */
    @JvmStatic
    fun outlinedTextField(
        value: String, onValueChange: ValueHandler, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean, transformation: Any?, keyboardOptions: KeyboardOptionsSpec,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit {
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier.mod, label = { Row { Slot3(label, this) } },
            keyboardOptions = keyboardOptions.real as KeyboardOptions, singleLine = singleLine,
        )
    }
}

/** Button labels: copy, reset the password (resetPassword), save; and a labelled text button (labelledTextButton). */
object ButtonLabels {
    @JvmField val copy: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.copy)) }
    @JvmField val resetPassword: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reset_password)) }
    @JvmField val save: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }

    @JvmStatic fun labelledTextButton(label: String, onClick: Function0<*>, content: TextButtonContent, composer: Composer, changed: Int) = composer.emit {
        TextButton(onClick = { onClick() }) { Text(label) }
    }
}

/** Effects and remembered lambdas: LaunchedEffect (launchedEffect), a row-content lambda over a decompiled body (rowContent), the purge dialog (PurgeDialogCall). */
object LambdaBodyCalls {
    /** ThreepidsBody's labels: remove (removeLabel), e-mail (emailLabel), phone (phoneLabel), add (addLabel). */
    @JvmField val removeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.remove)) }
    @JvmField val emailLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.threepid_email)) }
    @JvmField val phoneLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.threepid_phone)) }
    @JvmField val addLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.add)) }

    @JvmStatic fun launchedEffect(block: BinaryLambda, composer: Composer, key: Any?) = composer.emit { LaunchedEffect(key) { block.call(this) } }

    @JvmStatic fun rowContent(key: Int, content: ComposableFunction3, composer: Composer): Any = composer.read {
        rememberComposableLambda(key, true) { scope: RowScope, real: RealComposer, changed: Int ->
            content.invoke(RowContentScope(scope), UiComposer(real), changed)
        }
    }

    @JvmStatic fun padding(modifier: Any?, padding: PaddingValuesRef) = BodyModifier(modifier.mod.padding(padding.real as PaddingValues))

    /** Bit 0 of mask leaves horizontal out, bit 1 vertical. */
    @JvmStatic fun paddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float, mask: Int) =
        BodyModifier(paddingSymmetricDefaults(modifier, horizontal, vertical, mask).mod)

    /** A dialog about a user with a value, closed by onDismiss. */
    @JvmStatic fun userValueDialog(user: AdminUser, value: Long?, onDismiss: Function0<*>, composer: Composer, changed: Int) = composer.emit {
        AlertDialog(onDismissRequest = { onDismiss() }, confirmButton = {
            TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.confirm)) }
        }, title = { Text(user.name) }, text = value?.let { { Text(it.toString()) } })
    }
}

object PurgeDialogCall {
    @JvmStatic fun show(room: AdminRoom, onDismiss: Function0<*>, onConfirm: BinaryLambda, composer: Composer, changed: Int) = composer.emit {
        PurgeDialog(room, { onDismiss() }, { days, deleteLocal -> onConfirm.f(days, deleteLocal) })
    }
}

object RestartCalls {
    @JvmStatic fun updateChangedFlags(flags: Int) = ChangedFlags.updateChangedFlags(flags)

    @JvmStatic fun specBox(spec: BoxSpec, modifier: Any?, content: EmptySlot, composer: Composer, changed: Int) = composer.emit {
        Box(modifier.mod) { Slot(content) }
    }
}

/** Restart blocks of composables that take a style and a content: a surface, a card, a box. */
object CardCalls {
    @JvmStatic fun card(modifier: Any?, style: CardStyle, content: ContentBlock, composer: Composer, changed: Int) = composer.emit {
        Card(modifier.mod) { content.invoke(this, Composer(currentComposer), 0) }
    }
}

object ProviderContent {
    @JvmStatic fun run(state: ProviderValue, style: ProviderStyle, content: ContentBlock, composer: Composer, changed: Int) {
        content.invoke(state, composer, 0)
    }
}

object StateBox {
    @JvmStatic fun box(state: BoxState, modifier: Any?, content: ContentBlock, composer: Composer, changed: Int) = composer.emit {
        Box(modifier.mod) { content.invoke(this, Composer(currentComposer), 0) }
    }
}

/** A surface or a box with content, an action button and a titled confirm dialog, under names that other files give other things. */
object LambdaBodyComposables {
    @JvmStatic fun surface(onClick: Function0<*>, content: ContentBlock, composer: Composer) = composer.emit {
        Surface(onClick = { onClick() }) { content.invoke(null, Composer(currentComposer), 0) }
    }

    @JvmStatic fun box(modifier: Any?, content: ContentBlock, composer: Composer) = composer.emit {
        Box(modifier.mod) { content.invoke(this, Composer(currentComposer), 0) }
    }

    @JvmStatic fun action(label: String, onClick: Function0<*>, onDismiss: Function0<*>, composer: Composer) = composer.emit {
        AlertDialog(onDismissRequest = { onDismiss() }, confirmButton = { TextButton(onClick = { onClick() }) { Text(label) } })
    }

    /** A modifier that hands each new size to block. */
    @JvmStatic fun sized(modifier: Any?, block: ValueHandler) = BodyModifier(modifier.mod.onSizeChanged { block.invoke(it) })
}

/** The default case's body, run with the holder's value. */
interface DefaultCaseBody {
    fun invoke(value: ProviderValue?, content: ContentBlock, composer: ComposerImpl, changed: Int)
}

/** The default case's two effects over the holder (a ProviderHolder); their bodies are not in the first commit, and nothing builds that case. */
class ProviderEffect(private val holder: Any?, completion: Continuation<*>?, private val kind: Byte) : LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? = holder
}

/** Case 10's drag end: the offset state moves to offset, with the animation state handed on. */
class SuspendAction(private val offset: Float, private val offsetState: OffsetState, private val animationState: AnimationStateCapture, completion: Continuation<*>?) :
    LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? = (offsetState as? ValueHandler)?.invoke(offset)
}

/** Case 16's scroll steps: the offset (ScrollOffsetRef.offset), the scrolling logic (ScrollLogic) and the holder of the logic that scrolls (ScrollLogicHolder.logic). */
class ScrollOffsetRef {
    @JvmField var offset = 0f
}

/** Scrolling logic: reverseIfNeeded reverses a delta when reversed, toOffset and toFloat turn a float into an offset along the orientation and back, performScroll scrolls by a delta (in scrollScope). */
class ScrollLogic(private val state: androidx.compose.foundation.gestures.ScrollableState, private val vertical: Boolean, private val reversed: Boolean) {
    @JvmField val scrollScope: Any? = null

    fun reverseIfNeeded(delta: Float) = if (reversed) -delta else delta

    fun toOffset(value: Float): Long = androidx.compose.ui.geometry.Offset(if (vertical) 0f else value, if (vertical) value else 0f).packedValue

    fun toFloat(offset: Long): Float = androidx.compose.ui.geometry.Offset(offset).let { if (vertical) it.y else it.x }

    fun performScroll(scope: Any?, delta: Long, source: Int): Long = toOffset(state.dispatchRawDelta(toFloat(delta)))
}

class ScrollLogicHolder(@JvmField val logic: ScrollLogic)
