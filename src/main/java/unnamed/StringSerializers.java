/*
 * kotlinx.serialization's String serializer, as a field.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Exposes kotlinx.serialization's shared StringSerializer instance as a KSerializer<String>
 * constant, for callers that need the serializer as a value.
 */
public final class StringSerializers {
    private StringSerializers() {
    }

    public static final KSerializer<String> stringSerializer = StringSerializer.INSTANCE;
}
