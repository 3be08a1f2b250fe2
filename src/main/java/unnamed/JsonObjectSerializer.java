/*
 * kotlinx.serialization's JsonObject serializer, under its shortened name.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectSerializer {
    public static final KSerializer<JsonObject> INSTANCE = JsonObject.Companion.serializer();

    private JsonObjectSerializer() {
    }
}
