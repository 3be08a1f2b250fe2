/*
 * Kotlin's Lazy, under its shortened name.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class t41<T> extends LazyValue<T> {
    public t41(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        super(mode, initializer);
    }
}
