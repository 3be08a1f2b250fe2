/*
 * Wraps a userId string as a route and converts it to and from a kotlinx.serialization structure
 * with one required element at index 0. deserialize walks element indices until -1, demands that
 * userId was seen, creates the object with the no-argument constructor, and then sets the field.
 * serialize writes userId with no condition. Companion.serializer exposes the single $serializer,
 * and the object methods use userId alone.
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
public final class UserRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<UserRoute> serializer() {
        return $serializer.INSTANCE;
    }
    public String userId;

    public UserRoute(String userId) {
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
            // Declares one element; false on addElement means "userId" must be present when
            // decoding.
            ClassDescriptor classDescriptor = new ClassDescriptor("com.raldevex.synapsectrl.ui.nav.UserRoute", INSTANCE, 1);
            classDescriptor.addElement("userId", false);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Aligned with the descriptor, so the string serializer handles element 0.
            return new KSerializer[]{StringSerializers.stringSerializer};
        }

        @Override
        public final UserRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            String userId = null;
            // Mask of elements seen; decoding index 0 turns it from 0 into 1.
            int seen = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            decoding:
            do {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 ends decoding and index 0 fills userId; any other index is handed to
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
            // Example: input without userId leaves seen 0, so the missing-field helper is called
            // with masks 0 and 1 and the descriptor. throw null stops the method there even if
            // that helper returns.
            if (1 != seen) {
                ResultUtils.throwMissingFieldException(seen, 1, INSTANCE.getDescriptor());
                throw null;
            }
            UserRoute route = new UserRoute();
            route.userId = userId;
            // The store-store fence keeps the userId assignment ordered before stores that share
            // the new route with other threads.
            VarHandle.storeStoreFence();
            return route;
        }

        public final void serialize(Encoder encoder, UserRoute value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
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
            serialize(encoder, (UserRoute) obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserRoute)) {
            return false;
        }
        UserRoute userRoute = (UserRoute) other;
        // Equality rests on userId alone, matching hashCode.
        if (!KeyUtils.areEqual(userId, userRoute.userId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null userId, left by the no-argument constructor until assigned, makes this throw
        // NullPointerException; userId "ab" hashes to 3105.
        return userId.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHashing.concat("UserRoute(userId=", userId, ")");
    }

    /**
     * Used by deserialize, which sets userId right after construction.
     */
    public UserRoute() {
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
