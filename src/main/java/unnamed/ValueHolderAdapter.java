/*
 * Adapts a PropertyRef to FloatSource by reading its value as a Number and converting it to float.
 * Any SourceBacked FloatSource whose source equals valueHolder counts as equal, and the hash
 * follows valueHolder to match.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

public final class ValueHolderAdapter implements FloatSource, SourceBacked {
    public KProperty0 valueHolder;

    @Override
    public final float currentValue() {
        // A value that is not a Number throws ClassCastException.
        return ((Number)this.valueHolder.get()).floatValue();
    }

    @Override
    public final KProperty source() {
        return this.valueHolder;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof FloatSource)) {
            return false;
        }
        if (o instanceof SourceBacked) {
            return this.valueHolder.equals(((SourceBacked)o).source());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.valueHolder.hashCode();
    }
}
