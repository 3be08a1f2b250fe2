/*
 * Converts between objects and JSON using kotlinx KSerializer instances under one JsonConfig and
 * serializers module. Tree input goes through decodeFromJsonElement, which picks an object, array
 * or primitive decoder by node type. Text input goes through decodeFromString, which streams from
 * a lexer and then requires that nothing follows the value. encodeToString writes into a pooled
 * char buffer and returns the text, and DEFAULT is a shared ready-made instance.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;

public abstract class JsonCodec {
    /**
     * Shared codec built once from a fixed JsonConfig and the empty serializers module.
     */
    public static final JsonCodecImpl DEFAULT = new JsonCodecImpl(
        new JsonConfig(
            false, false, false, false, true, "    ", false, "type", true, ClassDiscriminatorMode.POLYMORPHIC, true, 400), SerializersModules.EMPTY);
    public final JsonConfig config;
    public final SerializersModule serializersModule;
    public final CharArrayPool charPool;

    public JsonCodec(JsonConfig config, SerializersModule serializersModule) {
        this.config = config;
        this.serializersModule = serializersModule;
        CharArrayPool pool = new CharArrayPool((byte) 15, false);
        pool.cache = new ConcurrentHashMap<>(16);
        // The fence keeps the store of the pool's cache map from being reordered after the store
        // that publishes the pool into charPool.
        VarHandle.storeStoreFence();
        this.charPool = pool;
    }

    public final Object decodeFromJsonElement(KSerializer deserializer, JsonElement element) {
        // The getClass calls act as null checks on both arguments.
        deserializer.getClass();
        element.getClass();
        AbstractJsonDecoder decoder;
        if (element instanceof JsonObject) {
            decoder = new JsonObjectDecoder(this, (JsonObject) element, deserializer.getDescriptor(), null, 16);
        } else if (element instanceof JsonArray) {
            decoder = new JsonArrayDecoder(this, (JsonArray) element);
        } else if (element instanceof JsonPrimitive || element.equals(JsonNull.INSTANCE)) {
            // JsonNull also takes the primitive path, so a null node decodes through
            // JsonPrimitiveDecoder.
            decoder = new JsonPrimitiveDecoder(this, (JsonPrimitive) element, null);
        } else {
            Assertions.unreachable();
            return null;
        }

        return decoder.decodeSerializable(deserializer);
    }

    public final Object decodeFromString(String string, KSerializer deserializer) {
        deserializer.getClass();
        JsonLexer lexer = ComposerUpdates.createLexer(this, string);
        Object value = new StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.getDescriptor(), null).decodeSerializable(deserializer);
        // The value is returned only when the next token is 10; anything else is reported through
        // JsonLexer.fail, quoting the character just before currentPosition.
        if (lexer.nextToken() == 10) {
            return value;
        }

        JsonLexer.fail(lexer, "Expected EOF after parsing, but had " + ((String) lexer.source).charAt(lexer.currentPosition - 1) + " instead", 0, null, 6);
        throw null;
    }

    public final String encodeToString(KSerializer serializer, Object value) {
        serializer.getClass();
        ReusableWriter writer = new ReusableWriter((byte) 6);
        char[] chars = null;
        CharPool pool = CharPool.INSTANCE;
        synchronized (pool) {
            EntryDeque buffers = pool.buffers;
            // Reuses the most recently returned buffer, removing it under the pool's lock and
            // subtracting its length from the pool's size count.
            chars = (char[]) ((buffers.isEmpty() ? null : buffers.removeLast()));
            if (chars != null) {
                pool.size -= chars.length;
            }
        }

        // When the pool is empty, a fresh 128-char buffer is allocated instead.
        if (chars == null) {
            chars = new char[128];
        }

        writer.buffer = chars;

        try {
            ScopeManager.encode(this, writer, serializer, value);
            return writer.toString();
        } finally {
            // release runs even when encoding throws.
            writer.release();
        }
    }
}
