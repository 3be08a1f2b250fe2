/*
 * Wraps a single deleted count with value equality and a kotlinx serializer built like the other
 * admin payloads. Deserialize accepts only element index 0 and uses 0 when the count is absent.
 * Serialize leaves out a zero count unless output.k0 returns true, so zero survives a round trip
 * either way.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import unnamed.GeneratedCode;
import unnamed.LongCodec;
import unnamed.SerializationErrors;
import unnamed.SerializerBuiltins;
import unnamed.Serializable;
import unnamed.ElementDecoder;
import unnamed.GeneratedSerializer;
import unnamed.ElementEncoder;

@Serializable
public final class PurgedRemote {
    public long deleted;

    public PurgedRemote() {}

    @NotNull
    public static final Companion Companion = new Companion();

    public static KSerializer<PurgedRemote> serializer() {
        return $serializer.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurgedRemote)) return false;
        PurgedRemote that = (PurgedRemote) o;
        return deleted == that.deleted;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones; for deleted = 5 the result is 5,
        // and equal counts always give equal hashes.
        return Long.hashCode(deleted);
    }

    @Override
    @NotNull
    public String toString() {
        return "PurgedRemote(deleted=" + deleted + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<PurgedRemote> serializer() {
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
            // INSTANCE is declared above this block, so it is already set here. The single name
            // gets index 0, the only index deserialize accepts.
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.PurgedRemote", INSTANCE, 1);
            desc.addElement("deleted", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One entry, for the single element at index 0.
            return new KSerializer<?>[] {LongCodec.INSTANCE};
        }

        @NotNull
        @Override
        public PurgedRemote deserialize(@NotNull Decoder decoder) {
            long deletedValue = 0;
            boolean shouldContinue = true;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementDecoder dec = new ElementDecoder(decoder.beginStructure(serialDesc));
            int seen1 = 0;
            // Loops until dec.k yields -1. Index 0 reads the count and sets seen1 to 1, while any
            // other index goes to SerializationErrors.unknownField and ends the call without a result.
            while (shouldContinue) {
                int idx = dec.decodeElementIndex(serialDesc);
                if (idx == -1) {
                    shouldContinue = false;
                    continue;
                }

                if (idx != 0) {
                    SerializationErrors.unknownField(idx);
                    return null;
                } else {
                    deletedValue = dec.decodeLongElement(serialDesc, 0);
                    seen1 = 1;
                }
            }
            dec.endStructure(serialDesc);

            PurgedRemote res = new PurgedRemote();
            // seen1 still at 0 means the element never arrived, so the count becomes 0, the same
            // value serialize leaves out.
            if (seen1 == 0) {
                res.deleted = 0;
                // Each return path fences its field store before handing res back.
                VarHandle.storeStoreFence();
                return res;
            }
            res.deleted = deletedValue;
            VarHandle.storeStoreFence();
            return res;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(@NotNull Encoder encoder, @NotNull PurgedRemote value) {
            long prop = value.deleted;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));

            // A zero count is written only when output.k0 returns true. For example, deleted = 3
            // is always written, while deleted = 0 is otherwise omitted and decodes back to 0.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || prop != 0) {
                output.encodeLongElement(serialDesc, 0, prop);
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
            serialize(encoder, (PurgedRemote) o);
        }
    }
}
