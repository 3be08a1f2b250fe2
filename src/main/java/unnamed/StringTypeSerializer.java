/*
 * kotlinx.serialization's built-in String serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class StringTypeSerializer extends DelegatingSerializer<String> {
    public static final StringTypeSerializer INSTANCE = new StringTypeSerializer();

    private StringTypeSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
