/*
 * Describes one stored result as a state string, a detail string and a long at value, and supplies
 * the kotlinx.serialization serializer that LargeResultStore uses for the values of its map.
 * Decoding gathers present keys into locals and a bitmask, then fills "" for a missing string and
 * 0 for a missing at. Encoding omits any field still at those defaults unless the format requests
 * them. equals, hashCode and toString cover all three fields.
 */
package com.raldevex.synapsectrl.data.health;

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
import unnamed.HashUtils;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ComposeHelper;

// Stored result entry; every field is optional.
@Serializable
public final class LargeResult {

    public static final Companion Companion = new Companion();


    public static KSerializer<LargeResult> serializer() {

        return $serializer.INSTANCE;

    }
    public String state;
    public String detail;
    /**
     * A plain long, so an absent at cannot be told apart from an explicit 0; both decode to 0.
     */
    public long at;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LargeResult)) {
            return false;
        }
        LargeResult obj = (LargeResult) o;
        if (!ObjectUtils.equals(this.state, obj.state)) {
            return false;
        }
        if (!ObjectUtils.equals(this.detail, obj.detail)) {
            return false;
        }
        // at is compared as a primitive with ==, while the two strings go through
        // ObjectUtils.equals.
        return this.at == obj.at;
    }

    @Override
    public final int hashCode() {
        // Starts from state's hash, so state must be non-null. Long.hashCode folds the 64-bit at
        // into an int by XOR-ing its high and low halves, and that value is added.
        int a = HashUtils.combine(this.state.hashCode() * 31, 31, this.detail);
        return Long.hashCode(this.at) + a;
    }

    @Override
    public final String toString() {
        String str = this.state;
        String str2 = this.detail;
        long at = this.at;
        return ComposeHelper.concatToBuilder("LargeResult(state=", str, ", detail=", str2, ", at=").append(at).append(")").toString();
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
            // Three optional elements whose order gives state index 0, detail 1 and at 2, the
            // indices that deserialize and serialize switch on.
            PluginGeneratedSerialDescriptor obj2 = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.health.LargeResult", obj, 3);
            obj2.addElement("state", true);
            obj2.addElement("detail", true);
            obj2.addElement("at", true);
            descriptor = obj2;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Dropdown.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer obj = StringSerializer.INSTANCE;
            // at uses the plain LongSerializer rather than a nullable wrapper because the field is
            // a primitive long.
            return new KSerializer[]{obj, obj, LongSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final LargeResult deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            int i = 0;
            int i2 = 1;
            String s = null;
            String s2 = null;
            // Starts at 0 and is overwritten only if the at key appears; bits 1, 2 and 4 of i
            // record state, detail and at respectively.
            long decodeLongElement = 0;
            while (i2 != 0) {
                int index = input.decodeElementIndex(descriptor2);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Indices beyond 2 are passed to throwUnknownField.
                                SerializationErrors.throwUnknownField(index);
                                return null;
                            }
                            decodeLongElement = input.decodeLongElement(descriptor2, 2);
                            i |= 4;
                        } else {
                            s2 = input.decodeStringElement(descriptor2, 1);
                            i |= 2;
                        }
                    } else {
                        s = input.decodeStringElement(descriptor2, 0);
                        i |= 1;
                    }
                } else {
                    i2 = 0;
                }
            }
            input.endStructure(descriptor2);
            LargeResult largeResult = new LargeResult();
            // Example: input {"state":"ok","at":5} leaves i as 5 (bits 1 and 4), which gives state
            // "ok", detail "" and at 5.
            if ((i & 1) == 0) {
                largeResult.state = "";
            } else {
                largeResult.state = s;
            }
            if ((i & 2) == 0) {
                largeResult.detail = "";
            } else {
                largeResult.detail = s2;
            }
            if ((i & 4) == 0) {
                largeResult.at = 0L;
            } else {
                largeResult.at = decodeLongElement;
            }
            // Orders the preceding stores before the reference is returned to the caller.
            VarHandle.storeStoreFence();
            return largeResult;
        }

        public final void serialize(Encoder encoder, LargeResult largeResult) {
            encoder.getClass();
            largeResult.getClass();
            long j = largeResult.at;
            String str = largeResult.detail;
            String str2 = largeResult.state;
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // state is skipped when it is "", unless the encoder asks for default values.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !ObjectUtils.equals(str2, "")) {
                output.encodeStringElement(descriptor2, 0, str2);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !ObjectUtils.equals(str, "")) {
                output.encodeStringElement(descriptor2, 1, str);
            }
            // An at of 0 is dropped unless defaults are requested, matching the 0 that deserialize
            // supplies for a missing key.
            if (output.shouldEncodeElementDefault(descriptor2, 2) || j != 0) {
                output.encodeLongElement(descriptor2, 2, j);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (LargeResult) o);
        }
    }
}
