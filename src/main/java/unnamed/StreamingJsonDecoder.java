/*
 * The decoder of JSON text (kotlinx.serialization's StreamingJsonDecoder): the real Json of the
 * codec's configuration and module decodes the lexer's whole source, which it then has consumed.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.WriteMode;

public final class StreamingJsonDecoder {
    private final JsonCodec json;
    private final JsonLexer lexer;

    public StreamingJsonDecoder(JsonCodec json, WriteMode mode, JsonLexer lexer, SerialDescriptor descriptor, Object discriminator) {
        this.json = json;
        this.lexer = lexer;
    }

    public Object decodeSerializable(DeserializationStrategy deserializer) {
        String source = (String) lexer.source;
        Object value = json.config.json(json.serializersModule).decodeFromString(deserializer, source);
        lexer.currentPosition = source.length();
        return value;
    }
}
