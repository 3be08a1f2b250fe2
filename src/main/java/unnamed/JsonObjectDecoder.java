/*
 * The decoder of a JSON object (kotlinx.serialization's JsonTreeDecoder); the real decoder reads
 * the polymorphic descriptor and discriminator from the serializer itself, so they are not kept.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectDecoder extends AbstractJsonDecoder {
    public JsonObjectDecoder(JsonCodec json, JsonObject value, SerialDescriptor descriptor, String discriminator, int defaults) {
        super(json, value);
    }
}
