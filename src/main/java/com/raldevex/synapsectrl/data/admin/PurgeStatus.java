/*
 * Tracks a purge as a status string plus an optional error text, with value equality and a
 * hand-written kotlinx serializer. Decoding reads elements by index into locals, marks each
 * arrival in the seen1 bitmask, then gives absent fields defaults: the empty string for status and
 * null for error. Encoding writes a field only when output.k0 returns true or the value differs
 * from that same default, so an omitted field decodes back to what it was.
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
public final class PurgeStatus {
    @NotNull public String status;
    @Nullable public String error;

    public PurgeStatus() {}

    @NotNull
    public static final Companion Companion = new Companion();

    public static KSerializer<PurgeStatus> serializer() {
        return $serializer.INSTANCE;
    }

    /** True once the purge has finished, successfully or not. */
    public final boolean isTerminal() {
        // Only these two exact strings count, so any other status gives false, including the empty
        // default that a payload without status decodes to.
        return KotlinEquality.areEqual(status, "complete") || KotlinEquality.areEqual(status, "failed");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurgeStatus)) return false;
        PurgeStatus that = (PurgeStatus) o;
        return KotlinEquality.areEqual(status, that.status) && KotlinEquality.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
        // Status hash times 31 plus the error hash, with 0 for a null error. This uses the same
        // two fields as equals, so equal objects hash alike.
        return status.hashCode() * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "PurgeStatus(status=" + status + ", error=" + error + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<PurgeStatus> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        @NotNull
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 0;

        @NotNull
        private static final SerialDescriptor descriptor;

        static {
            // Static initialisers run in textual order, so INSTANCE is already set when it is
            // passed here. Registration order gives status index 0 and error index 1, the indexes
            // the switch and the write calls below rely on.
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.PurgeStatus", INSTANCE, 2);
            desc.addElement("status", true);
            desc.addElement("error", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Follows descriptor order: the non-null status uses StringValueSerializer.INSTANCE directly, while the
            // nullable error gets it wrapped in SerializerBuiltins.nullable.
            return new KSerializer<?>[] {StringValueSerializer.INSTANCE, SerializerBuiltins.nullable(StringValueSerializer.INSTANCE)};
        }

        @NotNull
        @Override
        public PurgeStatus deserialize(@NotNull Decoder decoder) {
            boolean shouldContinue = true;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementDecoder dec = new ElementDecoder(decoder.beginStructure(serialDesc));
            String errorValue = null;
            String statusValue = null;
            int seen1 = 0;
            // Elements may arrive in any order until dec.k yields -1, and each one ORs its bit
            // into seen1 (1 for status, 2 for error). For example, a payload carrying only error
            // ends with seen1 = 2.
            while (shouldContinue) {
                int idx = dec.decodeElementIndex(serialDesc);
                if (idx == -1) {
                    shouldContinue = false;
                    continue;
                }

                switch (idx) {
                    case 0:
                        statusValue = dec.decodeStringElement(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        errorValue = (String) dec.decodeNullableSerializableElement(serialDesc, 1, StringValueSerializer.INSTANCE, errorValue);
                        seen1 |= 2;
                        break;
                    default:
                        SerializationErrors.unknownField(idx);
                        return null;
                }
            }
            dec.endStructure(serialDesc);

            PurgeStatus res = new PurgeStatus();
            // A clear bit 1 means status never arrived, so it gets the empty string instead of the
            // null a fresh object holds.
            if ((seen1 & 1) == 0) {
                res.status = "";
            } else {
                res.status = statusValue;
            }
            if ((seen1 & 2) == 0) {
                res.error = null;
            } else {
                res.error = errorValue;
            }
            // Keeps the field stores above from being reordered after later stores, such as the
            // one that publishes res.
            VarHandle.storeStoreFence();
            return res;
        }

        public final void serialize(@NotNull Encoder encoder, @NotNull PurgeStatus value) {
            String errStatus = value.error;
            String prop = value.status;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));

            // A status equal to the empty default is skipped unless output.k0 returns true, and
            // deserialize restores that same default.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !KotlinEquality.areEqual(prop, "")) {
                output.encodeStringElement(serialDesc, 0, prop);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || errStatus != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringValueSerializer.INSTANCE, errStatus);
            }
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PurgeStatus) o);
        }
    }
}
