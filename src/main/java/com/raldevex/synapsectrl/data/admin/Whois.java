/*
 * Holds a user id and a map of devices, and converts them to and from the elements user_id and
 * devices through the nested $serializer. The map's serializer sits in slot 1 of
 * $childSerializers, matching descriptor index 1, and is fetched lazily wherever the map is
 * encoded or decoded. Slot 0 is null because the id uses StringValueSerializer directly. Absent
 * elements decode to the empty string and EmptyMapping.INSTANCE, and serialize omits values equal
 * to those unless defaults are requested.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.DecodingErrors;
import unnamed.EmptyMapping;
import unnamed.GeneratedDeclaration;
import unnamed.GeneratedDescriptor;
import unnamed.KeyUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ModelSerializer;
import unnamed.SerializableModel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@SerializableModel
public final class Whois {
    public static final Companion Companion = new Companion();

    public static KSerializer<Whois> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created element serializers; only the map field needs one.
    public static final LazyValue[] $childSerializers = {null, LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, WhoisDevice.Companion.serializer()))};
    public String userId;
    /**
     * Holds EmptyMapping.INSTANCE after decoding when the devices element is absent.
     */
    public Map devices;

    @GeneratedDeclaration
    public static final class $serializer implements ModelSerializer<Whois> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // Runs once when $serializer is first used. It sets INSTANCE and registers the two
            // element names, whose order gives user_id index 0 and devices index 1.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            GeneratedDescriptor navigation = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.Whois", serializer, 2);
            navigation.addElement("user_id", true);
            navigation.addElement("devices", true);
            descriptor = navigation;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            LazyValue[] lazySerializers = Whois.$childSerializers;
            // Entries follow descriptor order: a plain string serializer for the id, then the
            // lazily created map serializer from slot 1.
            return new KSerializer[]{StringValueSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
        }

        @Override
        public Whois deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = Whois.$childSerializers;
            boolean reading = true;
            String userId = null;
            // One bit per decoded field; fields left unset get their defaults below.
            int seen = 0;
            Map map = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        userId = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else {
                        if (index != 1) {
                            // Any index other than -1, 0 or 1 goes to DecodingErrors.unknownField.
                            DecodingErrors.unknownField(index);
                            return null;
                        }
                        // The map decoded so far is passed in as the previous value, so a repeated
                        // devices element is decoded again with it.
                        map = (Map) composite.decodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), map);
                        seen |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            Whois whois = new Whois();
            // Example: input with only devices gives seen = 2, so userId takes the empty-string
            // default and devices keeps the decoded map.
            if ((seen & 1) == 0) {
                whois.userId = "";
            } else {
                whois.userId = userId;
            }
            if ((seen & 2) == 0) {
                whois.devices = EmptyMapping.INSTANCE;
            } else {
                whois.devices = map;
            }
            // Keeps the field writes ordered before any later store that publishes the returned
            // object.
            VarHandle.storeStoreFence();
            return whois;
        }

        @Override
        public void serialize(Encoder encoder, Whois value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = Whois.$childSerializers;
            // Default values are only written when the format asks for them.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !KeyUtils.areEqual(value.userId, "")) {
                output.encodeStringElement(descriptor, 0, value.userId);
            }
            // The map is compared with EmptyMapping.INSTANCE through KeyUtils.areEqual. Only a
            // value unequal to it, or a request for defaults, causes it to be written with the
            // slot-1 serializer.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !KeyUtils.areEqual(value.devices, EmptyMapping.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), value.devices);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer<Whois> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Whois)) {
            return false;
        }
        Whois whois = (Whois) other;
        return KeyUtils.areEqual(this.userId, whois.userId) && KeyUtils.areEqual(this.devices, whois.devices);
    }

    @Override
    public final int hashCode() {
        // Computed as userId hash * 31 + devices hash. Example: an id hash of 2 and a map hash of
        // 5 give 2 * 31 + 5 = 67.
        return this.devices.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Whois(userId=");
        sb.append(this.userId);
        sb.append(", devices=");
        sb.append(this.devices);
        sb.append(")");
        return sb.toString();
    }
}
