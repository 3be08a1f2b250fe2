/*
 * kotlinx.serialization's built-in Boolean serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;

public final class BooleanElementSerializer extends DelegatingSerializer<Boolean> {
    public static final BooleanElementSerializer INSTANCE = new BooleanElementSerializer();

    private BooleanElementSerializer() {
        super(BooleanSerializer.INSTANCE);
    }
}
