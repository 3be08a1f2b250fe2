/*
 * kotlinx.serialization's built-in Int serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class IntValueSerializer extends DelegatingSerializer<Integer> {
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();

    private IntValueSerializer() {
        super(IntSerializer.INSTANCE);
    }
}
