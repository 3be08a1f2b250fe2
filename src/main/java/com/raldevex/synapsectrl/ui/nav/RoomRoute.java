/*
 * Represents a room destination by its roomId string and converts it to and from a
 * kotlinx.serialization structure with one required element. Callers build it through the
 * one-argument constructor. $serializer.deserialize instead uses the no-argument constructor and
 * assigns roomId after checking that the element was present, and serialize writes it
 * unconditionally. Equality, hashing and text form are derived from roomId only.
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

@Serializable
public final class RoomRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<RoomRoute> serializer() {
        return $serializer.INSTANCE;
    }
    public String roomId;

    public RoomRoute(String roomId) {
        this.roomId = roomId;
    }

    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Descriptor with one slot, where "roomId" sits at index 0 and is not optional.
            ClassDescriptor classDescriptor = new ClassDescriptor("com.raldevex.synapsectrl.ui.nav.RoomRoute", INSTANCE, 1);
            classDescriptor.addElement("roomId", false);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Position 0 pairs the string serializer with roomId.
            return new KSerializer[]{StringSerializers.stringSerializer};
        }

        @Override
        public final RoomRoute deserialize(Decoder decoder) {
            String roomId = null;
            SerialDescriptor descriptor = getDescriptor();
            // Mask of elements read; it stays 0 until index 0 is decoded, then becomes 1.
            int seen = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            decoding:
            do {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 finishes decoding and 0 reads roomId. Any other index is reported through
                    // UnknownFields.throwUnknownField, and null is returned if that call comes
                    // back.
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
            // A missing roomId fails here: seen 0 against the required mask 1 calls the
            // missing-field helper, and throw null guarantees no instance is built on that path.
            if (1 != seen) {
                ResultUtils.throwMissingFieldException(seen, 1, INSTANCE.getDescriptor());
                throw null;
            }
            RoomRoute route = new RoomRoute();
            route.roomId = roomId;
            // Orders the roomId store before later stores that may publish the route.
            VarHandle.storeStoreFence();
            return route;
        }

        public final void serialize(Encoder encoder, RoomRoute roomRoute) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // roomId has no default, so it is written every time.
            output.encodeStringElement(descriptor, 0, roomRoute.roomId);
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
            serialize(encoder, (RoomRoute) obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomRoute)) {
            return false;
        }
        RoomRoute roomRoute = (RoomRoute) other;
        if (!KeyUtils.areEqual(roomId, roomRoute.roomId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null roomId, possible after the no-argument constructor, makes this throw
        // NullPointerException. roomId "ab" hashes to 31*97+98 = 3105.
        return roomId.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHashing.concat("RoomRoute(roomId=", roomId, ")");
    }

    /**
     * Used by deserialize, which sets roomId right after; other callers get roomId null.
     */
    public RoomRoute() {
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
