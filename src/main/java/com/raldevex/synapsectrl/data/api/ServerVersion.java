/*
 * Wraps the single server_version string of a reply and provides its kotlinx.serialization
 * serializer. Decoding reads the one optional key and falls back to "" when it is absent. Encoding
 * leaves the key out again when the value is "" and defaults are not requested; equals, hashCode
 * and toString all work on that one field.
 */
package com.raldevex.synapsectrl.data.api;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Dropdown;
import unnamed.GeneratedCode;
import unnamed.GeneratedSerializer;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ComposeHelper;

@Serializable
public final class ServerVersion {

    public static final Companion Companion = new Companion();


    public static KSerializer<ServerVersion> serializer() {

        return $serializer.INSTANCE;

    }
    /**
     * deserialize sets this to "" when the key is absent; hashCode relies on it being non-null
     * because it calls serverVersion.hashCode() directly.
     */
    public String serverVersion;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerVersion)) {
            return false;
        }
        return ObjectUtils.equals(this.serverVersion, ((ServerVersion) o).serverVersion);
    }

    @Override
    public final int hashCode() {
        return this.serverVersion.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelper.concat("ServerVersion(serverVersion=", this.serverVersion, ")");
    }

    public static final class Companion {

        /**
         * Returns the one INSTANCE built in the static block of $serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        public static final int $stable = 0;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer obj = new $serializer();
            INSTANCE = obj;
            // One element, registered as optional, so an empty object decodes without error.
            PluginGeneratedSerialDescriptor obj2 = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.api.ServerVersion", obj, 1);
            obj2.addElement("server_version", true);
            descriptor = obj2;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Dropdown.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ServerVersion deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            int i = 0;
            // i flags whether server_version was seen; i2 keeps the loop going until
            // decodeElementIndex returns -1.
            int i2 = 1;
            String s = null;
            while (i2 != 0) {
                int index = input.decodeElementIndex(descriptor2);
                if (index != -1) {
                    if (index != 0) {
                        // Only index 0 exists, so every other index goes to throwUnknownField.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                    }
                    s = input.decodeStringElement(descriptor2, 0);
                    i = 1;
                } else {
                    i2 = 0;
                }
            }
            input.endStructure(descriptor2);
            ServerVersion serverVersion = new ServerVersion();
            // For input {} the loop ends with i still 0, so serverVersion becomes "". For
            // {"server_version":"x"} it becomes "x".
            if (i == 0) {
                serverVersion.serverVersion = "";
            } else {
                serverVersion.serverVersion = s;
            }
            // Makes the field write visible before the new object is handed out.
            VarHandle.storeStoreFence();
            return serverVersion;
        }

        public final void serialize(Encoder encoder, ServerVersion serverVersion) {
            encoder.getClass();
            serverVersion.getClass();
            String str = serverVersion.serverVersion;
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Skips an empty string unless the encoder asks for defaults; the fallback in
            // deserialize turns that missing key back into "".
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !ObjectUtils.equals(str, "")) {
                output.encodeStringElement(descriptor2, 0, str);
            }
            output.endStructure(descriptor2);
        }

        /**
         * Untyped bridge required by the serializer interface; a non-ServerVersion argument fails
         * the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ServerVersion) o);
        }
    }
}
