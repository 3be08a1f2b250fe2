/*
 * Holds the two optional strings of a pusher's data, url and format, with value equality and a
 * kotlinx serializer. Both fields default to null: decoding fills absent ones with null, and
 * encoding skips null ones unless output.k0 returns true. The no-argument instance, with both
 * fields null, is what Pusher treats as empty data, both when decoding a missing data element and
 * when deciding whether to write it.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.GeneratedCode;
import unnamed.SerializationErrors;
import unnamed.SerializerBuiltins;
import unnamed.Serializable;
import unnamed.KotlinEquality;
import unnamed.ElementDecoder;
import unnamed.GeneratedSerializer;
import unnamed.StringValueSerializer;
import unnamed.ElementEncoder;

@Serializable
public final class PusherData {
    @Nullable public String url;
    @Nullable public String format;

    /**
     * Sets both fields to null explicitly. Pusher compares its data against an instance built here
     * to decide whether that data is the default.
     */
    public PusherData() {
        url = null;
        format = null;
    }

    /** Used by the deserializer, which assigns every field itself. */
    public PusherData(int ignored) {}

    @NotNull
    public static final Companion Companion = new Companion();

    public static KSerializer<PusherData> serializer() {
        return $serializer.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PusherData)) return false;
        PusherData that = (PusherData) o;
        return KotlinEquality.areEqual(url, that.url) && KotlinEquality.areEqual(format, that.format);
    }

    @Override
    public int hashCode() {
        // Url hash times 31 plus format hash, with 0 standing in for null, so the all-null default
        // hashes to 0.
        return (url == null ? 0 : url.hashCode()) * 31 + (format == null ? 0 : format.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "PusherData(" + "url=" + url + ", format=" + format + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<PusherData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        @NotNull
        public static final $serializer INSTANCE = new $serializer();

        @NotNull
        private static final SerialDescriptor descriptor;

        public static final int $stable = 0;

        static {
            // INSTANCE is assigned before this block runs. Url gets index 0 and format index 1.
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.PusherData", INSTANCE, 2);
            desc.addElement("url", true);
            desc.addElement("format", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Both elements are nullable strings, so both use StringValueSerializer.INSTANCE wrapped in SerializerBuiltins.nullable.
            return new KSerializer<?>[] {
                SerializerBuiltins.nullable(StringValueSerializer.INSTANCE),
                SerializerBuiltins.nullable(StringValueSerializer.INSTANCE),
            };
        }

        @NotNull
        @Override
        public PusherData deserialize(@NotNull Decoder decoder) {
            String url = null;
            String format = null;
            boolean shouldContinue = true;
            int seen1 = 0;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementDecoder dec = new ElementDecoder(decoder.beginStructure(serialDesc));
            // Reads until dec.k yields -1, setting bit 1 for url and bit 2 for format; an unknown
            // index goes to SerializationErrors.unknownField and ends the call without a result.
            while (shouldContinue) {
                int idx = dec.decodeElementIndex(serialDesc);
                switch (idx) {
                    case -1:
                        shouldContinue = false;
                        break;
                    case 0:
                        url = (String) dec.decodeNullableSerializableElement(serialDesc, 0, StringValueSerializer.INSTANCE, url);
                        seen1 |= 1;
                        break;
                    case 1:
                        format = (String) dec.decodeNullableSerializableElement(serialDesc, 1, StringValueSerializer.INSTANCE, format);
                        seen1 |= 2;
                        break;
                    default:
                        SerializationErrors.unknownField(idx);
                        return null;
                }
            }
            dec.endStructure(serialDesc);

            // Built with the int constructor because every field is assigned just below from
            // seen1. For example, input with only format gives seen1 = 2, so url becomes null and
            // format keeps the decoded text.
            PusherData res = new PusherData(0);
            if ((seen1 & 1) == 0) { res.url = null; } else { res.url = url; }
            if ((seen1 & 2) == 0) { res.format = null; } else { res.format = format; }
            // Keeps both field stores ordered before later stores, such as one that publishes res.
            VarHandle.storeStoreFence();
            return res;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(@NotNull Encoder encoder, @NotNull PusherData obj) {
            String format = obj.format;
            String url = obj.url;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));
            // Null fields are left out unless output.k0 returns true, matching the null default
            // that deserialize restores. In that case a PusherData with both fields null encodes
            // with no elements.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || url != null)
                output.encodeNullableSerializableElement(serialDesc, 0, StringValueSerializer.INSTANCE, url);
            if (output.shouldEncodeElementDefault(serialDesc, 1) || format != null)
                output.encodeNullableSerializableElement(serialDesc, 1, StringValueSerializer.INSTANCE, format);
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PusherData) o);
        }
    }
}
