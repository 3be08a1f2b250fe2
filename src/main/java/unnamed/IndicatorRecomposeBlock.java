/*
 * ProgressIndicator.container's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorRecomposeBlock implements Function2<Object, Object, Object> {
    public ProgressIndicator owner;
    public ProgressState state;
    public boolean determinate;
    public Modifier modifier;
    public float size;
    public ColorScheme colorScheme;
    public long color;
    public float strokeWidth;
    public ComposableSlot content;
    /**
     * The caller's changed flags from the original call, kept so that the repeated call can reuse
     * them.
     */
    public int changed;

    @Override
    public Object invoke(Object composer, Object changed) {
        // The field this.changed is read here, not the parameter of the same name. Bit 1 is ORed
        // in before updateChangedFlags, so stored flags 0b110 become 0b111.
        owner.container(state, determinate, modifier, size, colorScheme, color, strokeWidth, content, (Composer) composer,
                ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
