/*
 * The branch byte picks between two jumps of the progress animator, and neither one animates.
 * Branch 0 jumps to the played or unplayed end. Any other branch follows the playback position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Moves the progress indicator of a playback state to its target value.
 */
class ProgressAnimator(
    private val state: PlaybackState,
    private val branch: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (branch) {
            0.toByte() -> {
                // Branch 0 jumps straight to 1 when the item is played and to 0 otherwise.
                val target = if (state.isPlayed) 1.0f else 0.0f
                state.progress.animator.snapTo(target)
            }

            else -> {
                // Only follow the position while no animation is running
                val running = state.progress.animator.isRunning.value as Boolean
                if (!running) {
                    val progress = state.progress
                    // Progress is the position as a fraction of the duration. For example,
                    // position 30 with duration 120 gives 0.25. The value is not clamped before
                    // the jump.
                    val target = state.position.floatValue() / state.duration()
                    progress.animator.snapTo(target)
                }
            }
        }
    }
}
