/*
 * What FlingContinuation's two steps run on: mode 0 animates the alpha of a ripple's state layer
 * (AnimationSpecType) with a MotionSpec; mode 1, a Transition's animateTo loop, reads the motion
 * duration scale (ContextReader) and hands each frame of the context's clock (FrameClocks) to a
 * FrameLambda.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/** A ripple's state layer: animation is its alpha. */
class AnimationSpecType(@JvmField val animation: Animatable<Float, AnimationVector1D>)

@Suppress("UNCHECKED_CAST")
suspend fun Animatable<Float, AnimationVector1D>.animateTo(target: Float, spec: MotionSpec) =
    animateTo(target, spec.real as AnimationSpec<Float>)

object ContextReader {
    fun readFloat(context: CoroutineContext) = context[MotionDurationScale]?.scaleFactor ?: 1f
}

object FrameClocks {
    fun of(context: CoroutineContext) = checkNotNull(context[MonotonicFrameClock])
}

suspend fun MonotonicFrameClock.withFrame(frame: FrameLambda) = withFrameNanos(frame)
