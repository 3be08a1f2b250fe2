/*
 * kotlinx.serialization's empty serializer array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerializerArrays {
    private SerializerArrays() {
    }

    /**
     * Points at kotlinx.serialization's own empty serializer array, so every use shares that one
     * instance.
     */
    public static final KSerializer<?>[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
}
