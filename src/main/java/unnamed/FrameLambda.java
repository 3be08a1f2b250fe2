/*
 * Merged frame callbacks; kind 1 is one frame of a Transition's animateTo loop: unless the
 * transition (ComposeState) is seeking, its animations advance to the frame time, scaled by value,
 * the motion duration scale.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameLambda implements Function1<Long, Unit> {
    private final byte kind;
    public Scroller target;
    public float value;

    public FrameLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Long frameTimeNanos) {
        Transition<Object> transition = ((ComposeState) target).transition;
        if (!transition.isSeeking()) {
            transition.onFrame$animation_core(frameTimeNanos, value);
        }
        return Unit.INSTANCE;
    }
}
