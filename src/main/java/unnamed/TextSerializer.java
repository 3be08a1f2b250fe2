/*
 * kotlinx.serialization's built-in String serializer, under the name its callers use.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class TextSerializer extends DelegatingSerializer<String> {
    public static final TextSerializer INSTANCE = new TextSerializer();

    private TextSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
