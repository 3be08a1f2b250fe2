/*
 * kotlinx.serialization's built-in String serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class StringValueSerializer extends DelegatingSerializer<String> {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();

    private StringValueSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
