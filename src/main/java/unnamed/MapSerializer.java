/*
 * kotlinx.serialization's map serializer (kind 1) over a key and a value serializer.
 */
package unnamed;

import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MapSerializer extends DelegatingSerializer<Map> {
    public MapSerializer(KSerializer key, KSerializer value, byte kind) {
        super((KSerializer) BuiltinSerializersKt.MapSerializer(key, value));
    }
}
