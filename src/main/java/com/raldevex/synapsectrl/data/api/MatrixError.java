/*
 * Holds the body of a Matrix error reply and converts it to and from serialized form through the
 * kotlinx.serialization API. The nested $serializer decodes keys by index into locals and records
 * which keys were present in a bitmask. Only then does it build the object, filling an absent
 * string with "" and an absent retry delay with null. Encoding runs the reverse path and drops any
 * field that still holds that default, unless the encoder asks for defaults. equals, hashCode and
 * toString all use the same three fields, so decoded copies compare by value.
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
import unnamed.HashUtils;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ComposeHelper;

// Matrix error response; every field is optional.
@Serializable
public final class MatrixError {

    public static final Companion Companion = new Companion();


    public static KSerializer<MatrixError> serializer() {

        return $serializer.INSTANCE;

    }
    public String errcode;
    public String error;
    /**
     * Delay in milliseconds read from retry_after_ms; it is null when the key was absent or
     * explicitly null, which the nullable Long serializer accepts.
     */
    public Long retryAfterMs;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixError)) {
            return false;
        }
        MatrixError obj = (MatrixError) o;
        if (!ObjectUtils.equals(this.errcode, obj.errcode)) {
            return false;
        }
        if (!ObjectUtils.equals(this.error, obj.error)) {
            return false;
        }
        if (!ObjectUtils.equals(this.retryAfterMs, obj.retryAfterMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences errcode directly, so errcode must be non-null; deserialize supplies "" for
        // a missing key. The retry delay's hash is added afterwards, with 0 standing for null.
        int a = HashUtils.combine(this.errcode.hashCode() * 31, 31, this.error);
        Long l = this.retryAfterMs;
        return a + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.errcode;
        String str2 = this.error;
        Long l = this.retryAfterMs;
        return ComposeHelper.concatToBuilder("MatrixError(errcode=", str, ", error=", str2, ", retryAfterMs=").append(l).append(")").toString();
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
            // Three elements, each registered as optional (true), so any key may be missing from
            // the input. This order fixes the indices 0, 1 and 2 that deserialize, serialize and
            // childSerializers all use.
            PluginGeneratedSerialDescriptor obj2 = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.api.MatrixError", obj, 3);
            obj2.addElement("errcode", true);
            obj2.addElement("error", true);
            obj2.addElement("retry_after_ms", true);
            descriptor = obj2;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Dropdown.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer obj = StringSerializer.INSTANCE;
            // Index 2 needs the nullable wrapper because retryAfterMs is a Long that may be null,
            // while the two strings are non-null.
            return new KSerializer[]{obj, obj, Dropdown.nullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MatrixError deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // Bit 1 marks errcode, bit 2 error and bit 4 retry_after_ms as seen; i2 keeps the loop
            // running until the decoder reports -1 for the end of the structure.
            int i = 0;
            int i2 = 1;
            String s = null;
            String s2 = null;
            Long l = null;
            while (i2 != 0) {
                int index = input.decodeElementIndex(descriptor2);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Any index outside 0..2 is reported through throwUnknownField
                                // rather than being skipped.
                                SerializationErrors.throwUnknownField(index);
                                return null;
                            }
                            l = (Long) input.decodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, l);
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
            // Defaults are applied only after the loop, so keys may arrive in any order. For input
            // carrying only error, i ends as 2, which gives errcode "" and retryAfterMs null.
            MatrixError matrixError = new MatrixError();
            if ((i & 1) == 0) {
                matrixError.errcode = "";
            } else {
                matrixError.errcode = s;
            }
            if ((i & 2) == 0) {
                matrixError.error = "";
            } else {
                matrixError.error = s2;
            }
            if ((i & 4) == 0) {
                matrixError.retryAfterMs = null;
            } else {
                matrixError.retryAfterMs = l;
            }
            // Orders the field writes before the reference is returned, so another thread that
            // receives the object sees the assigned values.
            VarHandle.storeStoreFence();
            return matrixError;
        }

        public final void serialize(Encoder encoder, MatrixError matrixError) {
            encoder.getClass();
            matrixError.getClass();
            Long l = matrixError.retryAfterMs;
            String str = matrixError.error;
            String str2 = matrixError.errcode;
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // A field equal to its default ("" or null) is left out unless the format requests
            // defaults. This mirrors deserialize: an errcode of "" is omitted and reads back as
            // "".
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !ObjectUtils.equals(str2, "")) {
                output.encodeStringElement(descriptor2, 0, str2);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !ObjectUtils.equals(str, "")) {
                output.encodeStringElement(descriptor2, 1, str);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || l != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, l);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (MatrixError) o);
        }
    }
}
