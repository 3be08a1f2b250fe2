/*
 * The Json that JsonCodec.DEFAULT is (kotlinx.serialization's JsonImpl, internal to the library):
 * a codec of one configuration and serializers module.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModule;

public final class JsonCodecImpl extends JsonCodec {
    public JsonCodecImpl(JsonConfig config, SerializersModule serializersModule) {
        super(config, serializersModule);
    }
}
