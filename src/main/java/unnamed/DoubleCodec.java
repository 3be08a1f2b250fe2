/*
 * kotlinx.serialization's built-in Double serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.DoubleSerializer;

public final class DoubleCodec extends DelegatingSerializer<Double> {
    public static final DoubleCodec INSTANCE = new DoubleCodec();

    private DoubleCodec() {
        super(DoubleSerializer.INSTANCE);
    }
}
