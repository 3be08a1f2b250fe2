/*
 * kotlinx.serialization's Long serializer, as a field.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class LongSerializers {
    /**
     * The private constructor stops instances; the class only holds a static field.
     */
    private LongSerializers() {
    }

    /**
     * This is the library's shared Long serializer instance, not a new one.
     */
    public static final KSerializer<Long> longSerializer = LongSerializer.INSTANCE;
}
