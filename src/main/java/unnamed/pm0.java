/*
 * Kotlin's lazy(mode, initializer), under its shortened name.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class pm0 {
    private pm0() {
    }

    public static <T> t41<T> P(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new t41<>(mode, initializer);
    }
}
