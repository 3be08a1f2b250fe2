/*
 * kotlinx.serialization's built-in String serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class StringElementSerializer extends DelegatingSerializer<String> {
    public static final StringElementSerializer INSTANCE = new StringElementSerializer();

    private StringElementSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
