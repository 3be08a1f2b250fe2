/*
 * kotlinx.serialization's empty serializers module.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class SerializersModules {
    /**
     * The library's empty serializers module, with no contextual or polymorphic serializers
     * registered; the private constructor below keeps this holder from being instantiated.
     */
    public static final SerializersModule EMPTY = SerializersModuleKt.getEmptySerializersModule();

    private SerializersModules() {
    }
}
