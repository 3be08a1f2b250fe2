/*
 * ComposeHelpersKt's members for the decompiled composables: remembered composable lambdas whose
 * bodies get a wrapped Composer (rememberLambda, rememberAnimationState), a composition-scoped
 * coroutine scope (rememberScope), LaunchedEffect (launchedEffect), AnimatedVisibility
 * (animatedVisibility) and padding modifiers.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.runtime.Composer as RealComposer

/** A body of the decompiled code run as a composable lambda's block, with the composer wrapped. */
private class SlotBody(private val body: Any) : (RealComposer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: RealComposer, changed: Int): Any? = (body as (Any?, Any?) -> Any?).invoke(Composer(composer), changed)
}

/** The composable lambda remembered under key, its block replaced by body (rememberComposableLambda). */
fun rememberLambda(key: Int, body: Any, composer: Composer): ComposableSlot =
    ComposableSlot(composer.read { rememberComposableLambda(key, true, SlotBody(body)) })

fun rememberAnimationState(key: Int, body: Any, composer: Composer): ComposableSlot = rememberLambda(key, body, composer)

/** A coroutine scope of the composition, cancelled when its slot is forgotten (rememberCoroutineScope's). */
@OptIn(InternalComposeApi::class)
fun rememberScope(composer: Composer): TaskScope {
    val context = composer.real.applyCoroutineContext
    return TaskScope(CoroutineScope(context + Job(context[Job])))
}

/** Runs effect while key stays the same (LaunchedEffect). */
fun launchedEffect(effect: TwoArgFunction, composer: Composer, key: Any?) = composer.emit {
    LaunchedEffect(key) { effect.call(this) }
}

fun paddingAll(modifier: Any?, all: Float) = UiModifier(modifier.mod.padding(all.dp))

fun paddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float) =
    UiModifier(modifier.mod.padding(horizontal = horizontal.dp, vertical = vertical.dp))

/** Bit 0 of mask leaves horizontal out, bit 1 vertical (0 each). */
fun paddingSymmetricDefaults(modifier: Any?, horizontal: Float, vertical: Float, mask: Int) =
    paddingSymmetric(modifier, if (mask.omits(0)) 0f else horizontal, if (mask.omits(1)) 0f else vertical)

fun withPaddingSymmetricDefaults(modifier: Any?, horizontal: Float, vertical: Float, mask: Int) =
    ScreenModifier(paddingSymmetricDefaults(modifier, horizontal, vertical, mask))

/** Bits 0 to 3 of mask leave start, top, end and bottom out (0 each). */
fun withPaddingEdgesDefaults(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = ScreenModifier(
    modifier.mod.padding(
        start = if (mask.omits(0)) 0.dp else start.dp,
        top = if (mask.omits(1)) 0.dp else top.dp,
        end = if (mask.omits(2)) 0.dp else end.dp,
        bottom = if (mask.omits(3)) 0.dp else bottom.dp,
    )
)

/** The padding of a PaddingSpec (TextFieldContent's). */
fun withPadding(modifier: Any?, padding: PaddingSpec) = ScreenModifier(modifier.mod.padding(padding.real as PaddingValues))

/** AnimatedVisibility: the mask numbers modifier 1, enter 2, exit 3 and label 4. */
fun animatedVisibility(
    visible: Boolean, modifier: Any?, enter: EnterSpec, exit: ExitSpec, label: String?, content: Any, composer: Composer,
    changed: Int, defaults: Int,
) = composer.emit {
    AnimatedVisibility(visible, modifier.mod, enter.transition, exit.transition, label ?: "AnimatedVisibility") { Slot(content) }
}
