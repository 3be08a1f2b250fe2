/*
 * Models a pair of user_id and device_id strings and provides its kotlinx.serialization
 * serializer. Decoding collects each optional key into a local and sets a presence bit, then
 * builds the object with "" for any key that did not appear. Encoding omits a string that equals
 * "" unless defaults are requested. Equality and hashing cover both strings, and hashCode needs
 * neither to be null.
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

@Serializable
public final class Whoami {

    public static final Companion Companion = new Companion();


    public static KSerializer<Whoami> serializer() {

        return $serializer.INSTANCE;

    }
    /**
     * Public and mutable; deserialize sets both fields to "" when their keys are absent.
     */
    public String userId;
    public String deviceId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Whoami)) {
            return false;
        }
        Whoami obj = (Whoami) o;
        if (!ObjectUtils.equals(this.userId, obj.userId)) {
            return false;
        }
        if (!ObjectUtils.equals(this.deviceId, obj.deviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as userId's hash times 31 plus deviceId's hash, which stays consistent with
        // equals comparing both fields. Both fields must be non-null here, since each is
        // dereferenced.
        return this.deviceId.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Whoami(userId=" + this.userId + ", deviceId=" + this.deviceId + ")";
    }

    public static final class Companion {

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
            // Two optional elements: user_id takes index 0 and device_id index 1, matching
            // childSerializers and the branches in deserialize and serialize.
            PluginGeneratedSerialDescriptor obj2 = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.api.Whoami", obj, 2);
            obj2.addElement("user_id", true);
            obj2.addElement("device_id", true);
            descriptor = obj2;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Dropdown.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer obj = StringSerializer.INSTANCE;
            return new KSerializer[]{obj, obj};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Whoami deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // Bit 1 records user_id and bit 2 device_id; the loop ends when decodeElementIndex
            // returns -1.
            int i = 0;
            int i2 = 1;
            String s = null;
            String s2 = null;
            while (i2 != 0) {
                int index = input.decodeElementIndex(descriptor2);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index beyond 1 is routed to throwUnknownField.
                            SerializationErrors.throwUnknownField(index);
                            return null;
                        }
                        s2 = input.decodeStringElement(descriptor2, 1);
                        i |= 2;
                    } else {
                        s = input.decodeStringElement(descriptor2, 0);
                        i |= 1;
                    }
                } else {
                    i2 = 0;
                }
            }
            input.endStructure(descriptor2);
            Whoami whoami = new Whoami();
            // With input {"device_id":"D"} the mask is 2, so userId gets "" and deviceId gets "D".
            // Keys may come in either order because defaults are applied only after the loop.
            if ((i & 1) == 0) {
                whoami.userId = "";
            } else {
                whoami.userId = s;
            }
            if ((i & 2) == 0) {
                whoami.deviceId = "";
            } else {
                whoami.deviceId = s2;
            }
            // Keeps the field stores ordered before the object reference reaches the caller.
            VarHandle.storeStoreFence();
            return whoami;
        }

        public final void serialize(Encoder encoder, Whoami whoami) {
            encoder.getClass();
            whoami.getClass();
            String str = whoami.deviceId;
            String str2 = whoami.userId;
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // A value of "" is left out unless the encoder wants defaults; deserialize turns the
            // missing key back into "", so such an object round-trips unchanged.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !ObjectUtils.equals(str2, "")) {
                output.encodeStringElement(descriptor2, 0, str2);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !ObjectUtils.equals(str, "")) {
                output.encodeStringElement(descriptor2, 1, str);
            }
            output.endStructure(descriptor2);
        }

        /**
         * Generic entry point of the serializer interface; it casts and delegates to the typed
         * overload.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Whoami) o);
        }
    }
}
