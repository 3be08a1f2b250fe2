/*
 * Wraps a single user id string and maps it to and from the key user_id through the $serializer
 * singleton that Companion.serializer returns. A missing user_id reads as "". An empty id is not
 * written unless the encoder asks for defaults, so the two directions agree. equals, hashCode and
 * toString all rest on userId alone.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SerialExceptions;
import unnamed.Serializable;
import unnamed.StabilityInferred;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

@Serializable
public final class ThreepidOwner {
    public static final Companion Companion = new Companion();

    public static KSerializer<ThreepidOwner> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * An empty string here means user_id was absent or empty in the input; serialize treats "" as
     * the default to leave out.
     */
    public String userId;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @StabilityInferred
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor has a single element, at index 0. INSTANCE is assigned first because
            // the descriptor takes this serializer as an argument.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.ThreepidOwner", serializer, 1);
            generatedDescriptor.addElement("user_id", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // The only child serializer is a plain string serializer, at index 0, matching the
            // single descriptor element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final ThreepidOwner deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Bit 0 is set once the user id has been read.
            int presentMask = 0;
            String userId = null;
            // Reads until decodeElementIndex returns -1. A repeated user_id keeps the last value
            // read, and any index other than 0 goes to throwUnknownField without building an
            // object.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    userId = input.decodeStringElement(serialDescriptor, 0);
                    presentMask |= 1;
                } else {
                    SerialExceptions.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(serialDescriptor);
            ThreepidOwner threepidOwner = new ThreepidOwner();
            // Bit 0 clear means user_id never arrived, so the field gets the same "" that
            // serialize skips.
            if ((presentMask & 1) == 0) {
                threepidOwner.userId = "";
            } else {
                threepidOwner.userId = userId;
            }
            // Keeps the userId store from being reordered after later stores, such as one that
            // hands the returned object to another thread.
            VarHandle.storeStoreFence();
            return threepidOwner;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ThreepidOwner threepidOwner) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // For example, with defaults off, a userId of "" writes an empty structure, which
            // deserialize turns back into "".
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(threepidOwner.userId, "")) {
                output.encodeStringElement(serialDescriptor, 0, threepidOwner.userId);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ThreepidOwner) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreepidOwner)) {
            return false;
        }
        // Two owners are equal exactly when their userId strings are equal; the class has no other
        // state.
        return Intrinsics.areEqual(this.userId, ((ThreepidOwner) obj).userId);
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also looks only at userId.
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreepidOwner(userId=" + this.userId + ")";
    }
}
