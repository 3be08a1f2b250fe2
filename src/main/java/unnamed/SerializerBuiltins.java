/*
 * kotlinx.serialization's nullable wrapper (nullable) and empty serializer array (EMPTY_SERIALIZER_ARRAY), under shortened names.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerializerBuiltins {
    private SerializerBuiltins() {
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /** ComposeLambdaBody's clickable surface with its content. */
    public static void surface(Function0<?> onClick, Object style, ContentBlock content, Composer composer, int changed) {
        LambdaBodyComposables.surface(onClick, content, composer);
    }
}
