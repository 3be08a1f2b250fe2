/*
 * kotlinx.serialization's list serializer (kind 0) over an element serializer.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerializerWrapper extends DelegatingSerializer<List> {
    public SerializerWrapper(KSerializer element, byte kind) {
        // Builds a kotlinx.serialization ListSerializer over element and hands it up; the raw cast
        // lets it pass as the serializer of List.
        super((KSerializer) BuiltinSerializersKt.ListSerializer(element));
    }
}
