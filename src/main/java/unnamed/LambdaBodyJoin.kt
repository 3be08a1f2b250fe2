/*
 * ComposeLambdaBody's names, joined to the real Compose and kotlinx libraries as the other joins
 * are: the function shapes it implements and casts to (tn0, en0, pn0, tw), the layout-node steps
 * of its columns, rows and boxes, the material composables and theme reads under their shortened
 * names, and the types of its captures. The app lock's parts
 * (bg, gh, g, hf, b2, o) are in LockParts.kt.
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

/** Runs a suspend block of the tn0 shape with arg from a coroutine. */
suspend fun tn0.call(arg: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont -> f(arg, cont) }

/** A suspend block of the tn0 shape: f(argument, continuation) runs call. */
abstract class LambdaBodyBlock : tn0 {
    abstract suspend fun call(arg: Any?): Any?

    override fun f(arg1: Any?, arg2: Any?): Any? =
        suspend { call(arg1) }.startCoroutineUninterceptedOrReturn(arg2 as Continuation<Any?>)
}

/** A content lambda of three arguments (scope, composer, flags). */
interface tw {
    fun c(scope: Any?, composer: Any?, changed: Int): Any?
}

/** A click handler (kotlin Function0); every Action is one. */
interface en0 : Function0<Any?>

/** A handler of one value (kotlin Function1); StateSetter is one. */
interface pn0 : Function1<Any?, Any?>

/** A state under ComposeLambdaBody's two names for it; every ReadableState is one. */
interface rm2 {
    val value: Any?
}

interface yg1 : rm2

/** The empty-slot marker's type (Empties.EMPTY is one). */
interface ly

/** Captures of restart blocks whose composable nothing in the app builds; they are handed on as they come. */
interface un0
interface q90
interface bm
interface sy1
interface hu2
interface ca2
interface cm
interface fk2
interface c7
interface qh1
interface kd2

/** A modifier under ComposeLambdaBody's name. */
open class je1(real: Modifier) : UiModifier(real)

/** A layout node's setter (ComposeUiNode's SetMeasurePolicy 0, SetResolvedCompositionLocals 1, SetCompositeKeyHash 2, SetModifier 3). */
class ey(kind: Byte) : ComposeKey(kind)

/** Measure policies of a column (av), a row (m92) and a box (gc1), an alignment (am) and an arrangement (ci). */
class av(real: Any) : LibraryValue(real)
class m92(real: Any) : LibraryValue(real)
class gc1(real: Any) : LibraryValue(real)
class am(real: Alignment.Vertical) : LibraryValue(real)
class ci(real: Any) : LibraryValue(real)

/** A text style (TextStyle). */
class qv2(real: TextStyle) : LibraryValue(real)

enum class m31 { Ltr, Rtl }

/** Padding values: a is the padding on the left for a layout direction, b the top. */
class bs1(real: PaddingValues) : LibraryValue(real) {
    @JvmField val b: Float = real.calculateTopPadding().value

    fun a(direction: m31): Float =
        (real as PaddingValues).calculateLeftPadding(if (direction == m31.Ltr) LayoutDirection.Ltr else LayoutDirection.Rtl).value
}

/** The composition locals that the code reads through Composer.j: typography (bz2.a) and colour scheme (ru.a). */
class zy2(typography: androidx.compose.material3.Typography) {
    @JvmField val l = qv2(typography.bodySmall)
}

class pu(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val w = scheme.error.value.toLong()
    @JvmField val s = scheme.onSurface.value.toLong()
}

object bz2 {
    @JvmField val a = LocalKey { zy2(it.read { MaterialTheme.typography }) }
}

object ru {
    @JvmField val a = LocalKey { pu(it.read { MaterialTheme.colorScheme }) }
}

/** A monospace body style, for ids. */
object p40 {
    @JvmField val b = qv2(TextStyle(fontFamily = FontFamily.Monospace))
}

/** Kotlin's Unit-less empty slot marker (Composer.Empty), Unit, and the NoWhenBranchMatched throw. */
object my {
    @JvmField val a: ly = Empties.EMPTY
}

object c {
    @JvmStatic fun u(): Nothing = throw NoWhenBranchMatchedException()
}

/** Collections and strings: firstOrNull and take. */
object du {
    @JvmStatic fun p0(values: Iterable<*>): Any? = values.firstOrNull()
}

object xn2 {
    @JvmStatic fun x0(text: String, count: Int) = text.take(count)
}

/** Float compareTo (Dp's); a Dp boxed (e its value; a boxes, c compares for equality). */
class db0(@JvmField val e: Float) {
    companion object {
        @JvmStatic fun b(first: Float, second: Float) = first.compareTo(second)

        @JvmStatic fun a(value: Float) = db0(value)

        @JvmStatic fun c(first: Float, second: Float) = first.compareTo(second) == 0
    }
}

/** A launch with the default context and start (mask 3). */
object q60 {
    @JvmStatic fun t(scope: CoroutineScope, context: Any?, start: Any?, block: tn0, defaults: Int) =
        scope.launch(EmptyCoroutineContext) { block.call(this) }
}

/** The layout-node steps: the setters, their values and the materialized modifier. */
object dr0 {
    @JvmField val A = ey(0)
    @JvmField val z = ey(1)
    @JvmField val B = ey(2)
    @JvmField val y = ey(3)
    @JvmField val g: Alignment = Alignment.TopStart
    @JvmField val s: Alignment.Horizontal = Alignment.Start
    @JvmField val p = am(Alignment.Top)
    @JvmField val q = am(Alignment.CenterVertically)
}

object kl0 {
    @JvmStatic fun B(key: ComposeKey, composer: Composer, value: Any?) = NodeUpdater.set(key, composer, value)

    /** set has already applied the composite key; nothing is left to do. */
    @JvmStatic fun A(composer: Composer) = Unit
}

object z1 {
    @JvmStatic fun J(composer: Composer, modifier: Any?) = je1(AdminComposables.materialize(composer, modifier).mod)

    /** A titled card with an action: title, onClick and its content (given the click). */
    @JvmStatic fun e(title: String, onClick: Function0<*>, content: pn0, composer: Composer, changed: Int) = composer.emit {
        Card(onClick = { onClick() }) { Text(title); content.invoke(onClick) }
    }
}

object zy1 {
    /** A box's content, then the end of its node. */
    @JvmStatic fun q(changed: Int, content: tw, composer: Composer, node: Boolean) {
        content.c(bv.box, composer, changed)
        composer.endGroup(node)
    }

    @JvmStatic fun s(hash: Int, composer: Composer, key: ComposeKey, same: Composer) = ComposerHashing.update(hash, composer, key, same)

    /** A string read in a replace group of its own. */
    @JvmStatic fun h(composer: Composer, key: Int, id: Int, same: Composer, node: Boolean): String {
        composer.startReplaceGroup(key)
        return am0.L(id, composer).also { composer.endGroup(node) }
    }
}

object kn {
    @JvmStatic fun c(alignment: Alignment, propagateMinConstraints: Boolean) =
        gc1(BoxLayout.measurePolicy(alignment, propagateMinConstraints).real)
}

object yu {
    @JvmStatic fun a(arrangement: Any?, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        av(ColumnLayout.measurePolicy(arrangement, alignment, composer, changed).real)
}

object l92 {
    @JvmStatic fun a(arrangement: Any?, alignment: am, composer: Composer, changed: Int) =
        m92(RowLayout.measurePolicy(arrangement, alignment.real as Alignment.Vertical, composer, changed).real)
}

object di {
    @JvmField val a = ci(Arrangement.Start)
    @JvmField val c = ci(Arrangement.Top)

    @JvmStatic fun d(space: Float) = ci(Arrangement.spacedBy(space.dp))
}

/** Modifiers: size and width (lj2), padding (u22.I, u22.L), the StateSetter size report (qy0.p0). */
object lj2 {
    @JvmField val a = bi0(Modifier.fillMaxWidth())

    @JvmStatic fun f(modifier: Any?, size: Float) = je1(modifier.mod.size(size.dp))

    @JvmStatic fun j(width: Float) = je1(Modifier.width(width.dp))
}

/** Spacer, and a restart block's content run in a state's scope. */
object hm0 {
    @JvmStatic fun k(composer: Composer, modifier: Any?) = composer.emit { Spacer(modifier.mod) }

    @JvmStatic fun d(state: qh1, style: ca2, content: tw, composer: Composer, changed: Int) {
        content.c(state, composer, 0)
    }
}

/** Strings: plain (L), formatted (M) and plural (H). */
object am0 {
    @JvmStatic fun L(id: Int, composer: Composer) = composer.read { stringResource(id) }

    @JvmStatic fun M(id: Int, args: Array<Any>, composer: Composer) = composer.read { stringResource(id, *args) }

    @JvmStatic fun H(id: Int, count: Int, args: Array<Any>, composer: Composer) =
        composer.read { pluralStringResource(id, count, *args) }
}

object zu2 {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextBlock.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}

object n02 {
    @JvmStatic
    fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) =
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults)
}

/** TextButton with a row content (mask: modifier 1, enabled 2). */
object m40 {
    /** A surface of a colour whose column, on a brush, takes padding and arrangement (ContentRecomposer restarts it). */
    @JvmStatic fun d(modifier: je1, brush: ym, color: Long, padding: bs1, arrangement: ci, content: tw, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            Surface(modifier.mod, color = Color(color.toULong())) {
                Column(Modifier.background(brush.real as Brush).padding(padding.real as PaddingValues), arrangement.real as Arrangement.Vertical) {
                    content.c(this, Composer(currentComposer), 0)
                }
            }
        }

    @JvmStatic fun k(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            TextButton(onClick = { onClick() }, modifier = modifier.mod, enabled = defaults.omits(2) || enabled) {
                // A composable lambda (u22.S) is every FunctionN, and Kotlin's function cast takes its first arity.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (RowScope, RealComposer, Int) -> Any?).invoke(this, currentComposer, 0)
            }
        }

    /** A radio button with its label (a row content), selected or not. */
    @JvmStatic fun e(selected: Boolean, onClick: Function0<*>, label: Any, modifier: Any?, composer: Composer, changed: Int) =
        composer.emit {
            Row(modifier.mod, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected, onClick = { onClick() })
                Slot3(label, this)
            }
        }

    /** An outlined text field on one line with a label (a row content) and keyboard options. */
    @JvmStatic
    fun l(
        value: String, onValueChange: pn0, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean, transformation: Any?, keyboardOptions: y21,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit {
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier.mod, label = { Row { Slot3(label, this) } },
            keyboardOptions = keyboardOptions.real as KeyboardOptions, singleLine = singleLine,
        )
    }
}

/** Button labels: copy (z), reset the password (C), save (J); and a labelled text button (g). */
object m73 {
    @JvmField val z: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.copy)) }
    @JvmField val C: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reset_password)) }
    @JvmField val J: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }

    @JvmStatic fun g(label: String, onClick: Function0<*>, content: un0, composer: Composer, changed: Int) = composer.emit {
        TextButton(onClick = { onClick() }) { Text(label) }
    }
}

/** Effects and remembered lambdas: LaunchedEffect (h), a row-content lambda over a decompiled body (S), the purge dialog (b82). */
object u22 {
    /** ThreepidsBody's labels: remove (f), e-mail (g), phone (h), add (i). */
    @JvmField val f: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.remove)) }
    @JvmField val g: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.threepid_email)) }
    @JvmField val h: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.threepid_phone)) }
    @JvmField val i: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.add)) }

    @JvmStatic fun h(block: tn0, composer: Composer, key: Any?) = composer.emit { LaunchedEffect(key) { block.call(this) } }

    @JvmStatic fun S(key: Int, content: ComposableFunction3, composer: Composer): Any = composer.read {
        rememberComposableLambda(key, true) { scope: RowScope, real: RealComposer, changed: Int ->
            content.invoke(RowContentScope(scope), UiComposer(real), changed)
        }
    }

    @JvmStatic fun I(modifier: Any?, padding: bs1) = je1(modifier.mod.padding(padding.real as PaddingValues))

    /** Bit 0 of mask leaves horizontal out, bit 1 vertical. */
    @JvmStatic fun L(modifier: Any?, horizontal: Float, vertical: Float, mask: Int) =
        je1(paddingSymmetricDefaults(modifier, horizontal, vertical, mask).mod)

    /** A dialog about a user with a value, closed by onDismiss. */
    @JvmStatic fun p(user: AdminUser, value: Long?, onDismiss: Function0<*>, composer: Composer, changed: Int) = composer.emit {
        AlertDialog(onDismissRequest = { onDismiss() }, confirmButton = {
            TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.confirm)) }
        }, title = { Text(user.name) }, text = value?.let { { Text(it.toString()) } })
    }
}

object b82 {
    @JvmStatic fun b(room: AdminRoom, onDismiss: Function0<*>, onConfirm: tn0, composer: Composer, changed: Int) = composer.emit {
        PurgeDialog(room, { onDismiss() }, { days, deleteLocal -> onConfirm.f(days, deleteLocal) })
    }
}

object zj0 {
    @JvmStatic fun R(flags: Int) = ChangedFlags.updateChangedFlags(flags)

    @JvmStatic fun d(spec: cm, modifier: Any?, content: ly, composer: Composer, changed: Int) = composer.emit {
        Box(modifier.mod) { Slot(content) }
    }
}

/** Restart blocks of composables that take a style and a content: a surface, a card, a box. */
object c93 {
    @JvmStatic fun b(modifier: Any?, style: bm, content: tw, composer: Composer, changed: Int) = composer.emit {
        Card(modifier.mod) { content.c(this, Composer(currentComposer), 0) }
    }
}

object gz {
    @JvmStatic fun a(state: c7, style: sy1, content: tw, composer: Composer, changed: Int) {
        content.c(state, composer, 0)
    }
}

object rj0 {
    @JvmStatic fun f(state: fk2, modifier: Any?, content: tw, composer: Composer, changed: Int) = composer.emit {
        Box(modifier.mod) { content.c(this, Composer(currentComposer), 0) }
    }
}

/** A surface or a box with content, an action button and a titled confirm dialog, under names that other files give other things. */
object LambdaBodyComposables {
    @JvmStatic fun surface(onClick: Function0<*>, content: tw, composer: Composer) = composer.emit {
        Surface(onClick = { onClick() }) { content.c(null, Composer(currentComposer), 0) }
    }

    @JvmStatic fun box(modifier: Any?, content: tw, composer: Composer) = composer.emit {
        Box(modifier.mod) { content.c(this, Composer(currentComposer), 0) }
    }

    @JvmStatic fun action(label: String, onClick: Function0<*>, onDismiss: Function0<*>, composer: Composer) = composer.emit {
        AlertDialog(onDismissRequest = { onDismiss() }, confirmButton = { TextButton(onClick = { onClick() }) { Text(label) } })
    }

    /** A modifier that hands each new size to block. */
    @JvmStatic fun sized(modifier: Any?, block: pn0) = je1(modifier.mod.onSizeChanged { block.invoke(it) })
}

/** The default case's body, run with the holder's value. */
interface jy {
    fun a(value: c7?, content: tw, composer: lo0, changed: Int)
}

/** The default case's two effects over the holder (a ProviderHolder); their bodies are not in the first commit, and nothing builds that case. */
class s83(private val holder: Any?, completion: Continuation<*>?, private val kind: Byte) : LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? = holder
}

/** Case 10's drag end: the offset state moves to offset, with the animation state handed on. */
class SuspendAction(private val offset: Float, private val offsetState: kd2, private val animationState: qh1, completion: Continuation<*>?) :
    LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? = (offsetState as? pn0)?.invoke(offset)
}

/** Case 16's scroll steps: the offset (b42.e), the scrolling logic (yc2) and the holder of the logic that scrolls (wc2.a). */
class b42 {
    @JvmField var e = 0f
}

/** Scrolling logic: e reverses a delta when reversed, i and h turn a float into an offset along the orientation and back, d scrolls by a delta. */
class yc2(private val state: androidx.compose.foundation.gestures.ScrollableState, private val vertical: Boolean, private val reversed: Boolean) {
    @JvmField val k: Any? = null

    fun e(delta: Float) = if (reversed) -delta else delta

    fun i(value: Float): Long = androidx.compose.ui.geometry.Offset(if (vertical) 0f else value, if (vertical) value else 0f).packedValue

    fun h(offset: Long): Float = androidx.compose.ui.geometry.Offset(offset).let { if (vertical) it.y else it.x }

    fun d(scope: Any?, delta: Long, source: Int): Long = i(state.dispatchRawDelta(h(delta)))
}

class wc2(@JvmField val a: yc2)
