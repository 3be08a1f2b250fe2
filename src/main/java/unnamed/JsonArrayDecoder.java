/*
 * The decoder of a JSON array (kotlinx.serialization's JsonTreeListDecoder).
 */
package unnamed;

import kotlinx.serialization.json.JsonArray;

public final class JsonArrayDecoder extends AbstractJsonDecoder {
    public JsonArrayDecoder(JsonCodec json, JsonArray value) {
        super(json, value);
    }
}
