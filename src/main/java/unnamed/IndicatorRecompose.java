/*
 * ProgressIndicator.indicator's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * owner and the argument fields must be set before invoke, because invoke reads them directly to
 * repeat the call.
 */
public final class IndicatorRecompose implements Function2<Object, Object, Object> {
    public ProgressIndicator owner;
    public ProgressState state;
    public boolean determinate;
    public Modifier modifier;
    public long primaryColor;
    public long surfaceColor;
    public float size;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both the incoming changed argument and any caller flags are dropped; only 1 goes through
        // updateChangedFlags.
        owner.indicator(state, determinate, modifier, primaryColor, surfaceColor, size, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
