/*
 * Runs one of two suspended fling steps chosen by mode. Mode 0 animates the spec's animation
 * toward initialVelocity using dispatchState as a MotionSpec. Any other mode reads a float from
 * the scope's context and schedules a frame callback carrying the Scroller and that value.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private class FlingContinuation(
	private val mode: Int,
	private val const: AnimationSpecType?,
	private val dispatchState: Any?,
	private val initialVelocity: Float
) {

	suspend fun invoke(scope: CoroutineScope) {
		when(mode) {
			0 -> {
				const!!.animation.animateTo(initialVelocity, dispatchState as MotionSpec)
			}
			else -> {
				val input = ContextReader.readFloat(scope.coroutineContext)
				val s = dispatchState as Scroller
				// Each pass suspends until a frame of the calling coroutine's clock, and the loop
				// ends only once the scope is cancelled.
				while (scope.isActive) {
					val frame = FrameLambda(1.toByte())
					frame.target = s
					frame.value = input
					FrameClocks.of(coroutineContext).withFrame(frame)
				}
			}
		}
	}
}
