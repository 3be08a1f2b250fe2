/*
 * kotlinx.serialization's built-in Int serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class IntElementSerializer extends DelegatingSerializer<Integer> {
    public static final IntElementSerializer INSTANCE = new IntElementSerializer();

    private IntElementSerializer() {
        super(IntSerializer.INSTANCE);
    }
}
