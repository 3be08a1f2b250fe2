/*
 * Holds a room id string as a navigation route and maps it to and from a kotlinx.serialization
 * structure whose only element, roomId at index 0, is required. $serializer.deserialize loops over
 * element indices, rejects input lacking roomId, then fills a new instance through the implicit
 * no-argument constructor, while serialize always writes the element. equals, hashCode and
 * toString all use roomId alone.
 */
package com.raldevex.synapsectrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.AnimationSpecs;
import unnamed.ClassDescriptor;
import unnamed.ComposerHashing;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.GeneratedSerializer;
import unnamed.KeyUtils;
import unnamed.ResultUtils;
import unnamed.Serializable;
import unnamed.SerializerAnnotation;
import unnamed.StringSerializers;
import unnamed.UnknownFields;

/**
 * There is no constructor taking roomId, so instances start with roomId null and get their value
 * by direct field assignment, as deserialize does.
 */
@Serializable
public final class RoomMessagesRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<RoomMessagesRoute> serializer() {
        return $serializer.INSTANCE;
    }
    public String roomId;

    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // One element is declared, and false on addElement makes "roomId" required.
            ClassDescriptor classDescriptor = new ClassDescriptor("com.raldevex.synapsectrl.ui.nav.RoomMessagesRoute", INSTANCE, 1);
            classDescriptor.addElement("roomId", false);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The string serializer sits at position 0 to match roomId's element index.
            return new KSerializer[]{StringSerializers.stringSerializer};
        }

        @Override
        public final RoomMessagesRoute deserialize(Decoder decoder) {
            String roomId = null;
            SerialDescriptor descriptor = getDescriptor();
            // Set to 1 once roomId is read; the check after the loop compares it with the required
            // mask 1.
            int seen = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            decoding:
            do {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 stops reading. Only index 0 is accepted, and every other index is passed
                    // to UnknownFields.throwUnknownField.
                    case -1:
                        break decoding;
                    case 0:
                        roomId = decoder2.decodeStringElement(descriptor, 0);
                        seen = 1;
                        break;
                    default:
                        UnknownFields.throwUnknownField(index);
                        return null;
                }
            } while (true);
            decoder2.endStructure(descriptor);
            // Example: input holding no elements exits the loop at once with seen 0. The
            // missing-field helper is then called with 0, 1 and the descriptor, and throw null
            // stops the method even if that call returns.
            if (1 != seen) {
                ResultUtils.throwMissingFieldException(seen, 1, INSTANCE.getDescriptor());
                throw null;
            }
            RoomMessagesRoute route = new RoomMessagesRoute();
            route.roomId = roomId;
            // The store-store fence keeps the roomId write ordered before stores that hand the new
            // object to other threads.
            VarHandle.storeStoreFence();
            return route;
        }

        public final void serialize(Encoder encoder, RoomMessagesRoute roomMessagesRoute) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, roomMessagesRoute.roomId);
            output.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.emptyArray;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (RoomMessagesRoute) obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomMessagesRoute)) {
            return false;
        }
        RoomMessagesRoute roomMessagesRoute = (RoomMessagesRoute) other;
        // Only roomId is compared, matching hashCode.
        if (!KeyUtils.areEqual(roomId, roomMessagesRoute.roomId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls String.hashCode directly, so a null roomId makes this throw NullPointerException;
        // roomId "a" hashes to 97.
        return roomId.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHashing.concat("RoomMessagesRoute(roomId=", roomId, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
