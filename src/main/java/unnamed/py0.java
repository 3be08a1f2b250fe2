/*
 * kotlinx.serialization's nullable wrapper (w) and empty serializer array (j), under shortened names.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class py0 {
    private py0() {
    }

    public static <T> KSerializer<T> w(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static final KSerializer<?>[] j = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /** ComposeLambdaBody's clickable surface with its content. */
    public static void c(Function0<?> onClick, Object style, ContentBlock content, Composer composer, int changed) {
        LambdaBodyComposables.surface(onClick, content, composer);
    }
}
