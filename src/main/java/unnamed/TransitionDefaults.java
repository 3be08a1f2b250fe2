/*
 * The spec a transition segment takes when its transition gives none: a spring of medium-low stiffness.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;

public final class TransitionDefaults {
    public static final Object DEFAULT_INTERPOLATOR = AnimationSpecKt.spring(1.0f, 400.0f, null);

    private TransitionDefaults() {
    }
}
