/*
 * Two-argument callback that unboxes both Float arguments, writes them into the first and second
 * fields of the target's FloatPairState, copies the first into binding.value and returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairSetter implements Function2 {
    public FloatTarget target;
    public PairBinding binding;
    public final byte kind;

    public FloatPairSetter(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object invoke) {
        // Both kinds run identical code; a null or non-Float argument fails at unboxing before any
        // field is written.
        switch (this.kind) {
            case 0: {
                final float float1 = ((Float)o).floatValue();
                final float float2 = ((Float)invoke).floatValue();
                final FloatPairState state = this.target.state;
                state.first.setFloatValue(float1);
                state.second.setFloatValue(float2);
                this.binding.value = float1;
                return Unit.INSTANCE;
            }
            default: {
                final float float1 = ((Float)o).floatValue();
                final float float2 = ((Float)invoke).floatValue();
                final FloatPairState state = this.target.state;
                state.first.setFloatValue(float1);
                state.second.setFloatValue(float2);
                this.binding.value = float1;
                return Unit.INSTANCE;
            }
        }
    }
}
