/*
 * Routes to a server notice for a userId string and converts it to and from a
 * kotlinx.serialization structure whose single element is optional. Decoding accepts input without
 * userId and fills in an empty string. Encoding may omit userId when it equals that empty default,
 * so the two stay symmetric. Equality, hashing and text depend on userId alone.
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
import unnamed.Serializable;
import unnamed.SerializerAnnotation;
import unnamed.StringSerializers;
import unnamed.UnknownFields;

/**
 * Built directly through the one-argument constructor, or by deserialize through the no-argument
 * one, which leaves userId null until it is assigned.
 */
@Serializable
public final class ServerNoticeRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<ServerNoticeRoute> serializer() {
        return $serializer.INSTANCE;
    }
    public String userId;

    public ServerNoticeRoute(String userId) {
        this.userId = userId;
    }

    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            ClassDescriptor classDescriptor = new ClassDescriptor("com.raldevex.synapsectrl.ui.nav.ServerNoticeRoute", INSTANCE, 1);
            // true marks "userId" optional, so deserialize never throws for its absence.
            classDescriptor.addElement("userId", true);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializers.stringSerializer};
        }

        @Override
        public final ServerNoticeRoute deserialize(Decoder decoder) {
            String userId = null;
            SerialDescriptor descriptor = getDescriptor();
            // Becomes 1 when index 0 is decoded, and selects between the decoded userId and the
            // empty fallback below.
            int seen = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            decoding:
            do {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 exits the loop; any index other than 0 goes to
                    // UnknownFields.throwUnknownField.
                    case -1:
                        break decoding;
                    case 0:
                        userId = decoder2.decodeStringElement(descriptor, 0);
                        seen = 1;
                        break;
                    default:
                        UnknownFields.throwUnknownField(index);
                        return null;
                }
            } while (true);
            decoder2.endStructure(descriptor);
            // The instance is created before userId is chosen, so it holds null until the branch
            // below assigns the field.
            ServerNoticeRoute route = new ServerNoticeRoute();
            // userId is optional and falls back to an empty string
            if (seen == 0) {
                route.userId = "";
            } else {
                route.userId = userId;
            }
            // Keeps the userId store ordered before any later store that publishes the route.
            VarHandle.storeStoreFence();
            return route;
        }

        public final void serialize(Encoder encoder, ServerNoticeRoute value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // the empty default is written only when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || !KeyUtils.areEqual(value.userId, "")) {
                output.encodeStringElement(descriptor, 0, value.userId);
            }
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
            serialize(encoder, (ServerNoticeRoute) obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerNoticeRoute)) {
            return false;
        }
        ServerNoticeRoute route = (ServerNoticeRoute) other;
        if (!KeyUtils.areEqual(userId, route.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null userId, as left by the no-argument constructor, makes this throw
        // NullPointerException; userId "" hashes to 0.
        return userId.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHashing.concat("ServerNoticeRoute(userId=", userId, ")");
    }

    public ServerNoticeRoute() {
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
