/*
 * kotlinx.serialization's built-in Boolean serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;

public final class BoolSerializer extends DelegatingSerializer<Boolean> {
    public static final BoolSerializer INSTANCE = new BoolSerializer();

    private BoolSerializer() {
        super(BooleanSerializer.INSTANCE);
    }
}
