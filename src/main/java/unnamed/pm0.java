/*
 * Kotlin's lazy(mode, initializer), under its shortened name.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class pm0 {
    private pm0() {
    }

    public static <T> LazyValue<T> P(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }

    /** ComposeLambdaBody's action dialog (a label with its action, closed by onDismiss). */
    public static void g(String label, Function0<?> onClick, Function0<?> onDismiss, Composer composer, int changed) {
        LambdaBodyComposables.action(label, onClick, onDismiss, composer);
    }
}
