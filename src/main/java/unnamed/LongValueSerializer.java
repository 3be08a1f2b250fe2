/*
 * kotlinx.serialization's built-in Long serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class LongValueSerializer extends DelegatingSerializer<Long> {
    public static final LongValueSerializer INSTANCE = new LongValueSerializer();

    private LongValueSerializer() {
        super(LongSerializer.INSTANCE);
    }
}
