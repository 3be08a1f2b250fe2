/*
 * kotlinx.serialization's built-in Boolean serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;

public final class BooleanCodec extends DelegatingSerializer<Boolean> {
    public static final BooleanCodec INSTANCE = new BooleanCodec();

    private BooleanCodec() {
        super(BooleanSerializer.INSTANCE);
    }
}
