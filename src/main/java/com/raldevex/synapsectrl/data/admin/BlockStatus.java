/*
 * Holds a block flag and an optional user id, and converts them to and from a structured format
 * through kotlinx.serialization. Companion.serializer hands out the single $serializer instance.
 * Its descriptor names the keys block and user_id at indexes 0 and 1. deserialize reads elements
 * in whatever order the decoder returns them and fills missing ones with false and null. serialize
 * skips a field that holds exactly that default unless k0 returns true, so a default field that is
 * dropped on write comes back unchanged on read. equals and hashCode compare both fields.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GeneratedMarker;
import unnamed.GeneratedSerializer;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.SerializationHelper;
import unnamed.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BlockStatus {
    public static final Companion Companion = new Companion();

    public static KSerializer<BlockStatus> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Falls back to false when the input has no block key.
     */
    public boolean block;
    /**
     * Null both when the key is missing and when the input gives an explicit null.
     */
    public String userId;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * Declared before descriptor so that it is already set when the static block below passes
         * it to the descriptor constructor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes the indexes that deserialize and serialize
            // switch on, so reordering them would swap the two fields.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.BlockStatus", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("block", true);
            pluginGeneratedSerialDescriptor.addElement("user_id", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array positions must match the descriptor indexes; the user_id serializer is the
            // StringSerializer wrapped by AnimationSpecs.nullable.
            return new KSerializer[]{BooleanSerializer.INSTANCE, AnimationSpecs.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final BlockStatus deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // one bit per element found in the input
            int mask = 0;
            boolean block = false;
            String userId = null;
            // Loops until the decoder reports the end, so keys may arrive in any order, and a
            // repeated block key simply overwrites the earlier value.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    block = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    userId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userId);
                    mask |= 2;
                } else {
                    // Any index other than 0, 1 or -1 goes to throwUnknownField.
                    SerializationHelper.throwUnknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            BlockStatus blockStatus = new BlockStatus();
            // Example: input with only user_id set to "x" leaves mask at 2, so bit 1 is clear,
            // block becomes false and userId becomes "x".
            if ((mask & 1) == 0) {
                blockStatus.block = false;
            } else {
                blockStatus.block = block;
            }
            if ((mask & 2) == 0) {
                blockStatus.userId = null;
            } else {
                blockStatus.userId = userId;
            }
            // Keeps the field stores above ordered before any later store that publishes the
            // returned reference.
            VarHandle.storeStoreFence();
            return blockStatus;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BlockStatus value) {
            String userId = value.userId;
            boolean block = value.block;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Writes block when it is true, or whenever k0 returns true; a false value is
            // otherwise omitted, and deserialize restores it as false.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || block) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 0, block);
            }
            // Likewise, a null userId is written only when k0 returns true.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || userId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped value; anything that is not a BlockStatus
            // fails the cast.
            serialize(encoder, (BlockStatus) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockStatus)) {
            return false;
        }
        BlockStatus blockStatus = (BlockStatus) obj;
        if (this.block != blockStatus.block) {
            return false;
        }
        return ObjectUtils.areEqual(this.userId, blockStatus.userId);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, with a null userId contributing 0.
        int iHashCode = Boolean.hashCode(this.block) * 31;
        String str = this.userId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "BlockStatus(block=" + this.block + ", userId=" + this.userId + ")";
    }
}
