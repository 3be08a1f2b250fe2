/*
 * Identifies a user by a userId string as a navigation route and converts it to and from a
 * kotlinx.serialization structure whose one element is required. The public one-argument
 * constructor is for callers. $serializer.deserialize builds through the no-argument constructor,
 * refuses input lacking userId and then assigns the field, while serialize always writes it.
 * equals, hashCode and toString consult userId only.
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
public final class UserMediaRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<UserMediaRoute> serializer() {
        return $serializer.INSTANCE;
    }
    public String userId;

    public UserMediaRoute(String userId) {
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
            // One element, where "userId" takes index 0 and false makes it required.
            ClassDescriptor classDescriptor = new ClassDescriptor("com.raldevex.synapsectrl.ui.nav.UserMediaRoute", INSTANCE, 1);
            classDescriptor.addElement("userId", false);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 of this array must be the serializer for userId.
            return new KSerializer[]{StringSerializers.stringSerializer};
        }

        @Override
        public final UserMediaRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            String userId = null;
            // Tracks decoded elements as a bit mask: 0 before userId is read, 1 after.
            int seen = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            decoding:
            do {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 means no more elements and index 0 is userId; anything else is sent to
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
            // Example: input with no elements leaves seen 0, and since 1 != 0 the helper gets the
            // found mask 0, the required mask 1 and the descriptor. throw null then ensures no
            // route is returned.
            if (1 != seen) {
                ResultUtils.throwMissingFieldException(seen, 1, INSTANCE.getDescriptor());
                throw null;
            }
            UserMediaRoute route = new UserMediaRoute();
            route.userId = userId;
            // Orders the userId write before any store that later publishes the route to another
            // thread.
            VarHandle.storeStoreFence();
            return route;
        }

        public final void serialize(Encoder encoder, UserMediaRoute value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // userId has no default, so it is written unconditionally.
            output.encodeStringElement(descriptor, 0, value.userId);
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
            serialize(encoder, (UserMediaRoute) obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserMediaRoute)) {
            return false;
        }
        UserMediaRoute route = (UserMediaRoute) other;
        // Only userId decides equality, consistent with hashCode.
        if (!KeyUtils.areEqual(userId, route.userId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException for a null userId, which the no-argument constructor leaves;
        // userId "u" hashes to 117.
        return userId.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHashing.concat("UserMediaRoute(userId=", userId, ")");
    }

    /**
     * Exists for deserialize, which assigns userId immediately afterwards.
     */
    public UserMediaRoute() {
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
