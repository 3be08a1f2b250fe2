/*
 * Wraps the single delete_id string and converts it to and from a structured format through
 * kotlinx.serialization, using the one $serializer instance returned by Companion.serializer. On
 * read, a missing delete_id becomes the empty string. On write, that value is skipped unless k0
 * returns true, so a skipped field is restored to the same value. equals, hashCode and toString
 * all rest on that one field.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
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
public final class DeleteStarted {
    public static final Companion Companion = new Companion();

    public static KSerializer<DeleteStarted> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Set to "" by deserialize when the input has no delete_id key.
     */
    public String deleteId;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * Initialized ahead of descriptor because the static block passes it to the descriptor
         * constructor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.DeleteStarted", INSTANCE, 1);
            // Registers delete_id as index 0, the only index deserialize accepts besides -1.
            pluginGeneratedSerialDescriptor.addElement("delete_id", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry, at the same position as the single descriptor element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final DeleteStarted deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // one bit per element found in the input
            int mask = 0;
            String deleteId = null;
            // Reads until decodeElementIndex returns -1; a repeated delete_id keeps the last
            // string read.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deleteId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // Plain assignment rather than OR is enough because there is only one element
                    // to track.
                    mask = 1;
                } else {
                    // Any index other than 0 or -1 goes to throwUnknownField.
                    SerializationHelper.throwUnknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            DeleteStarted deleteStarted = new DeleteStarted();
            // Example: an input with no keys leaves mask at 0, so deleteId becomes "" rather than
            // the null it started as.
            if (mask == 0) {
                deleteStarted.deleteId = "";
            } else {
                deleteStarted.deleteId = deleteId;
            }
            // Orders the field store before any later store that publishes the new object.
            VarHandle.storeStoreFence();
            return deleteStarted;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DeleteStarted value) {
            String deleteId = value.deleteId;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Writes delete_id when k0 returns true or the value differs from "", compared with
            // areEqual.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !ObjectUtils.areEqual(deleteId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, deleteId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; any value that is not a DeleteStarted fails the cast.
            serialize(encoder, (DeleteStarted) value);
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
        if (!(obj instanceof DeleteStarted)) {
            return false;
        }
        // Equal exactly when both deleteId values compare equal through areEqual.
        return ObjectUtils.areEqual(this.deleteId, ((DeleteStarted) obj).deleteId);
    }

    @Override
    public final int hashCode() {
        return this.deleteId.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteStarted(deleteId=" + this.deleteId + ")";
    }
}
