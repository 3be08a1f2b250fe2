/*
 * Builds one shared LayoutParams at class initialization from a fresh LayoutSource, vertical
 * orientation, a shape from the default corner spec, a 1 by 1 float pair and packed constraints,
 * with other arguments zero, false or null.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class DefaultParams {
    public static final LayoutParams DEFAULT_PARAMS;

    static {
        final LayoutSource layoutSource = new LayoutSource();
        VarHandle.storeStoreFence();
        final Orientation vertical = Orientation.Vertical;
        final ShapeSpec shape = ShapeFactory.create(CornerSpec.DEFAULT);
        final FloatPair scale = LayoutUtils.floatPair(1.0F, 1.0F);
        final long constraints = PackedConstraints.create(0, 0, 0, 0, 15);
        DEFAULT_PARAMS = new LayoutParams(null, 0, false, 0.0F, layoutSource, 0.0F, false, shape, scale, constraints, 0, EdgeSpec.NONE, 0, 0, 0, vertical, 0, 0);
    }
}
