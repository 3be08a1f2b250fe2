/*
 * kotlinx.serialization's JsonObject serializer, under its shortened name.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

public final class r11 {
    public static final KSerializer<JsonObject> a = JsonObject.Companion.serializer();

    private r11() {
    }
}
