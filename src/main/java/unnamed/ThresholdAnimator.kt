/*
 * Moves animatable toward threshold, snapping when flag is false and otherwise animating through
 * FlingTransitions with a starting spec and animationSpec. The public constructors fix kind and
 * target: a LevelSpec gives kind 0 and an ObservableState gives kind 1. Nothing happens when BoxedDp.equal
 * holds for the current value and threshold.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

internal class ThresholdAnimator private constructor(
    private val kind: Byte,
    private val animatable: FlingAnimator,
    private val threshold: Float,
    private val flag: Boolean,
    private val animationSpec: Interaction?,
    private val target: Any,
) {
    constructor(
        animatable: FlingAnimator,
        threshold: Float,
        flag: Boolean,
        levels: LevelSpec,
        animationSpec: Interaction?,
    ) : this(0, animatable, threshold, flag, animationSpec, levels)

    constructor(
        animatable: FlingAnimator,
        threshold: Float,
        flag: Boolean,
        animationSpec: Interaction?,
        state: ObservableState,
    ) : this(1, animatable, threshold, flag, animationSpec, state)

    suspend fun invoke(scope: CoroutineScope): Unit {
        when (kind.toInt()) {
            0 -> {
                val levels = target as LevelSpec
                val current = (animatable.currentState.value as BoxedDp).value
                if (BoxedDp.equal(current, threshold)) return
                if (!flag) {
                    val boxed = BoxedDp.box(threshold)
                    animatable.snap(boxed)
                    return
                }
                // Read again here. If BoxedDp.equal holds against 0, a zero-delay DelaySpec is the
                // starting spec. If it holds against levels.level, a LinearSpec is used. Null is
                // passed when no check matches.
                val value = (animatable.currentState.value as BoxedDp).value
                // Picks the starting interaction from the current value.
                val interaction: Interaction? = if (BoxedDp.equal(value, 0.0f)) {
                    DelaySpec(0L)
                } else if (BoxedDp.equal(value, levels.level)) {
                    LinearSpec()
                } else if (BoxedDp.equal(value, 0.0f)) {
                    FocusInteraction.Focus()
                } else null
                FlingTransitions.animate(
                    animatable,
                    threshold,
                    interaction,
                    animationSpec
                )
            }
            else -> {
                val state = target as ObservableState
                val current = (animatable.currentState.value as BoxedDp).value
                if (BoxedDp.equal(current, threshold)) return
                if (!flag) {
                    val boxed = BoxedDp.box(threshold)
                    animatable.snap(boxed)
                } else {
                    // The spec stored by the previous run becomes the starting spec, so
                    // consecutive transitions continue from the last one's spec.
                    val previous = state.value as Interaction?
                    FlingTransitions.animate(
                        animatable,
                        threshold,
                        previous,
                        animationSpec
                    )
                }
                // Stored whether the move snapped or animated, but not when the early return
                // fired, so the next call starts from this spec.
                state.value = (animationSpec)
            }
        }
    }
}
