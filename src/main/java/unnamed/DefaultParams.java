/*
 * Builds one shared LayoutParams at class initialization from a fresh LayoutSource, vertical
 * orientation, a shape from the default corner spec, a 1 by 1 float pair and packed constraints,
 * with other arguments zero, false or null.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import java.lang.invoke.VarHandle;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class DefaultParams {
    public static final LayoutParams DEFAULT_PARAMS;

    static {
        final LayoutSource layoutSource = new LayoutSource();
        VarHandle.storeStoreFence();
        final Orientation vertical = Orientation.Vertical;
        final CoroutineScope shape = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        final Density scale = DensityKt.Density(1.0F, 1.0F);
        final long constraints = FlagPacker.pack(0, 0, 0, 0, 15);
        DEFAULT_PARAMS = new LayoutParams(null, 0, false, 0.0F, layoutSource, 0.0F, false, shape, scale, constraints, 0, CollectionsKt.emptyList(), 0, 0, 0, vertical, 0, 0);
    }
}
