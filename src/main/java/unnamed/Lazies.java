/*
 * Kotlin's lazy(mode, initializer).
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Builds Kotlin Lazy values: create and lazy each wrap mode and initializer in a new LazyValue,
 * which holds the value until its first read.
 */
public final class Lazies {
    private Lazies() {
    }

    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }

    /**
     * Same result as create, under the name lazy.
     */
    public static <T> LazyValue<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }
}
