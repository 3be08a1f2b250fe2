/*
 * Holds one device record for an admin view and converts it to and from a serialized form whose
 * six elements carry snake_case names. The nested $serializer keeps one SerialDescriptor, built
 * once in a static block. Its childSerializers, deserialize and serialize all walk element indices
 * 0 to 5 in the same order, so these three and the descriptor must change together.
 * Companion.serializer hands out the single serializer instance. Equality, hashing and the text
 * form cover all six fields.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.GeneratedCode;
import unnamed.LongCodec;
import unnamed.SerializationErrors;
import unnamed.SerializerBuiltins;
import unnamed.Serializable;
import unnamed.KotlinEquality;
import unnamed.BoolSerializer;
import unnamed.ElementDecoder;
import unnamed.GeneratedSerializer;
import unnamed.StringValueSerializer;
import unnamed.ElementEncoder;

@Serializable
public final class AdminDevice {
    public static final Companion Companion = new Companion();

    public static KSerializer<AdminDevice> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Element 0. deserialize sets it to an empty string when it is absent. hashCode calls its
     * hashCode directly, so it must be non-null whenever a device is hashed.
     */
    public String deviceId;

    /**
     * Elements 1 to 3 become null when absent from the input. serialize skips them when they are
     * null, unless k0 returns true.
     */
    public String displayName;

    public String lastSeenIp;

    public String lastSeenUserAgent;

    /**
     * Element 4 is boxed so that a missing value stays null rather than becoming zero.
     */
    public Long lastSeenTs;

    /**
     * Element 5 is false when absent. serialize writes a false value only when k0 returns true.
     */
    public boolean dehydrated;

    /**
     * Leaves deviceId null; deserialize assigns every field afterwards, but code that builds a
     * device here must set deviceId before hashing it.
     */
    public AdminDevice() {}

    @Override
    public final boolean equals(Object obj) {
        // Compares the six fields in declaration order through KotlinEquality.areEqual and stops at the first
        // mismatch. dehydrated is compared as a primitive.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminDevice)) {
            return false;
        }
        AdminDevice adminDevice = (AdminDevice) obj;
        if (!KotlinEquality.areEqual(this.deviceId, adminDevice.deviceId)) {
            return false;
        }
        if (!KotlinEquality.areEqual(this.displayName, adminDevice.displayName)) {
            return false;
        }
        if (!KotlinEquality.areEqual(this.lastSeenIp, adminDevice.lastSeenIp)) {
            return false;
        }
        if (!KotlinEquality.areEqual(this.lastSeenUserAgent, adminDevice.lastSeenUserAgent)) {
            return false;
        }
        if (!KotlinEquality.areEqual(this.lastSeenTs, adminDevice.lastSeenTs)) {
            return false;
        }
        return this.dehydrated == adminDevice.dehydrated;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash (0 for null) and then multiplies by 31, giving h0*31^5 +
        // h1*31^4 + h2*31^3 + h3*31^2 + h4*31 + hb, with silent int overflow. For example, with
        // all optional fields null and dehydrated false, the result is deviceId's hash times
        // 28629151, plus 1237.
        int result = this.deviceId.hashCode() * 31;
        result = (result + (this.displayName == null ? 0 : this.displayName.hashCode())) * 31;
        result = (result + (this.lastSeenIp == null ? 0 : this.lastSeenIp.hashCode())) * 31;
        result = (result + (this.lastSeenUserAgent == null ? 0 : this.lastSeenUserAgent.hashCode())) * 31;
        result = (result + (this.lastSeenTs == null ? 0 : this.lastSeenTs.hashCode())) * 31;
        return Boolean.hashCode(this.dehydrated) + result;
    }

    @Override
    public final String toString() {
        // Prints every field, and null values appear as the text null.
        return "AdminDevice(deviceId=" + this.deviceId + ", displayName=" + this.displayName + ", lastSeenIp=" + this.lastSeenIp + ", lastSeenUserAgent=" + this.lastSeenUserAgent + ", lastSeenTs=" + this.lastSeenTs + ", dehydrated=" + this.dehydrated + ")";
    }

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Six elements, registered in this order; the order of the l calls fixes the indices
            // used by childSerializers, deserialize and serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.AdminDevice", INSTANCE, 6);
            serialDescriptor.addElement("device_id", true);
            serialDescriptor.addElement("display_name", true);
            serialDescriptor.addElement("last_seen_ip", true);
            serialDescriptor.addElement("last_seen_user_agent", true);
            serialDescriptor.addElement("last_seen_ts", true);
            serialDescriptor.addElement("dehydrated", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Slot order matches the descriptor indices. Slot 0 uses StringValueSerializer.INSTANCE directly, while slots 1
            // to 4 go through SerializerBuiltins.nullable, which matches the elements deserialize reads with decodeStringElement versus decodeNullableSerializableElement.
            KSerializer[] serializers = new KSerializer[6];
            StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = SerializerBuiltins.nullable(stringSerializer);
            serializers[2] = SerializerBuiltins.nullable(stringSerializer);
            serializers[3] = SerializerBuiltins.nullable(stringSerializer);
            serializers[4] = SerializerBuiltins.nullable(LongCodec.INSTANCE);
            serializers[5] = BoolSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final AdminDevice deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            ElementDecoder compositeDecoder = new ElementDecoder(decoder.beginStructure(serialDescriptor));
            // Stays 1 until k returns -1.
            int reading = 1;
            // Bit n is set once element n has been read.
            int seenFields = 0;
            boolean dehydrated = false;
            String deviceId = null;
            String displayName = null;
            String lastSeenIp = null;
            String lastSeenUserAgent = null;
            Long lastSeenTs = null;
            while (reading != 0) {
                // k yields the next element index: -1 ends the loop, 0 to 5 are stored, and any
                // other value is passed to SerializationErrors.unknownField and the method returns null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        // Only element 0 is read with g. The nullable elements use q, which also
                        // receives the value held so far.
                        deviceId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        displayName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, displayName);
                        seenFields |= 2;
                        continue;
                    case 2:
                        lastSeenIp = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, lastSeenIp);
                        seenFields |= 4;
                        continue;
                    case 3:
                        lastSeenUserAgent = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, lastSeenUserAgent);
                        seenFields |= 8;
                        continue;
                    case 4:
                        lastSeenTs = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, LongCodec.INSTANCE, lastSeenTs);
                        seenFields |= 16;
                        continue;
                    case 5:
                        dehydrated = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        seenFields |= 32;
                        continue;
                    default:
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }
            // n runs only after the loop has seen -1.
            compositeDecoder.endStructure(serialDescriptor);
            AdminDevice adminDevice = new AdminDevice();
            // Any element whose bit is clear gets its default: an empty string for deviceId, null
            // for the nullable fields and false for dehydrated. For example, input with only
            // device_id and dehydrated gives seenFields 1|32 = 33, so the other four fields stay
            // null.
            if ((seenFields & 1) == 0) {
                adminDevice.deviceId = "";
            } else {
                adminDevice.deviceId = deviceId;
            }
            if ((seenFields & 2) == 0) {
                adminDevice.displayName = null;
            } else {
                adminDevice.displayName = displayName;
            }
            if ((seenFields & 4) == 0) {
                adminDevice.lastSeenIp = null;
            } else {
                adminDevice.lastSeenIp = lastSeenIp;
            }
            if ((seenFields & 8) == 0) {
                adminDevice.lastSeenUserAgent = null;
            } else {
                adminDevice.lastSeenUserAgent = lastSeenUserAgent;
            }
            if ((seenFields & 16) == 0) {
                adminDevice.lastSeenTs = null;
            } else {
                adminDevice.lastSeenTs = lastSeenTs;
            }
            if ((seenFields & 32) == 0) {
                adminDevice.dehydrated = false;
            } else {
                adminDevice.dehydrated = dehydrated;
            }
            // Keeps the field writes above from being reordered after later stores, such as the
            // one that publishes the returned object to another thread.
            VarHandle.storeStoreFence();
            return adminDevice;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AdminDevice adminDevice) {
            // Copies the fields into locals once, before encoding starts.
            boolean dehydrated = adminDevice.dehydrated;
            Long lastSeenTs = adminDevice.lastSeenTs;
            String lastSeenUserAgent = adminDevice.lastSeenUserAgent;
            String lastSeenIp = adminDevice.lastSeenIp;
            String displayName = adminDevice.displayName;
            String deviceId = adminDevice.deviceId;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            ElementEncoder compositeEncoder = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            // Each element is written when k0 returns true or the value differs from its default.
            // deviceId is written unless KotlinEquality.areEqual matches it to an empty string, so default values
            // are left out and deserialize restores them.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !KotlinEquality.areEqual(deviceId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, deviceId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || displayName != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, displayName);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || lastSeenIp != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, lastSeenIp);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || lastSeenUserAgent != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, lastSeenUserAgent);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || lastSeenTs != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, LongCodec.INSTANCE, lastSeenTs);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || dehydrated) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 5, dehydrated);
            }
            // V runs after all six elements, closing the structure that encoder.a opened.
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for callers that hold an untyped value; a non-AdminDevice argument fails the
            // cast with a ClassCastException.
            serialize(encoder, (AdminDevice) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the same shared instance on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
