/*
 * kotlinx.serialization's built-in Long serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class LongCodec extends DelegatingSerializer<Long> {
    public static final LongCodec INSTANCE = new LongCodec();

    private LongCodec() {
        super(LongSerializer.INSTANCE);
    }
}
