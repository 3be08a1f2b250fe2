/*
 * A decoder of one JSON tree node (kotlinx.serialization's AbstractJsonTreeDecoder, internal to
 * the library): the real Json of the codec's configuration and module decodes the node.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonElement;

public abstract class AbstractJsonDecoder {
    public final JsonCodec json;
    public final JsonElement value;

    protected AbstractJsonDecoder(JsonCodec json, JsonElement value) {
        this.json = json;
        this.value = value;
    }

    public final Object decodeSerializable(DeserializationStrategy deserializer) {
        return json.config.json(json.serializersModule).decodeFromJsonElement(deserializer, value);
    }
}
