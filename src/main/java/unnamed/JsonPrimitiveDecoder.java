/*
 * The decoder of a JSON primitive (kotlinx.serialization's JsonPrimitiveDecoder); the
 * discriminator is not kept, as for JsonObjectDecoder.
 */
package unnamed;

import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveDecoder extends AbstractJsonDecoder {
    public JsonPrimitiveDecoder(JsonCodec json, JsonPrimitive value, String discriminator) {
        super(json, value);
    }
}
