/*
 * Kotlin's lazy(mode, initializer) (lazy), and ComposeLambdaBody's action dialog (actionDialog).
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyStatics {
    private LazyStatics() {
    }

    public static <T> LazyValue<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }

    /** ComposeLambdaBody's action dialog (a label with its action, closed by onDismiss). */
    public static void actionDialog(String label, Function0<?> onClick, Function0<?> onDismiss, Composer composer, int changed) {
        LambdaBodyComposables.action(label, onClick, onDismiss, composer);
    }
}
