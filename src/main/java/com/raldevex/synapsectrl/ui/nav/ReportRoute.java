/*
 * Holds one long id as a navigation route and converts it to and from a kotlinx.serialization
 * structure with a single required element at index 0. The nested $serializer describes that
 * element, decodes it into a new instance, rejects input without it, and always writes it when
 * encoding. Companion.serializer hands out the one shared $serializer, and equality, hashing and
 * text all depend on id alone.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.GeneratedSerializer;
import unnamed.LongSerializers;
import unnamed.ResultUtils;
import unnamed.Serializable;
import unnamed.SerializerAnnotation;
import unnamed.UnknownFields;

/**
 * id is a public, mutable field that deserialize assigns after the implicit no-argument
 * constructor, so it reads 0 until set.
 */
@Serializable
public final class ReportRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<ReportRoute> serializer() {
        return $serializer.INSTANCE;
    }
    public long id;

    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The count 1 sizes the descriptor, and addElement places "id" at index 0. The false
            // argument marks it required, which the seen check in deserialize enforces.
            ClassDescriptor classDescriptor = new ClassDescriptor("com.raldevex.synapsectrl.ui.nav.ReportRoute", INSTANCE, 1);
            classDescriptor.addElement("id", false);
            descriptor = classDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor, so the long serializer serves element 0.
            return new KSerializer[]{LongSerializers.longSerializer};
        }

        @Override
        public final ReportRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            long id = 0;
            // Bit mask of decoded elements; reading id sets bit 0.
            int seen = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            decoding:
            do {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 ends the loop, 0 reads id, and any other index goes to
                    // UnknownFields.throwUnknownField.
                    case -1:
                        break decoding;
                    case 0:
                        id = decoder2.decodeLongElement(descriptor, 0);
                        seen = 1;
                        break;
                    default:
                        UnknownFields.throwUnknownField(index);
                        return null;
                }
            } while (true);
            decoder2.endStructure(descriptor);
            // Example: input with no id leaves seen at 0, so 1 != 0 holds. The helper then
            // receives the found mask 0, the required mask 1 and the descriptor, and throw null
            // keeps construction unreachable if the helper ever returns.
            if (1 != seen) {
                ResultUtils.throwMissingFieldException(seen, 1, INSTANCE.getDescriptor());
                throw null;
            }
            ReportRoute route = new ReportRoute();
            route.id = id;
            // Orders the id store before any later store that publishes the returned object.
            VarHandle.storeStoreFence();
            return route;
        }

        public final void serialize(Encoder encoder, ReportRoute value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, value.id);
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
            serialize(encoder, (ReportRoute) obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportRoute)) {
            return false;
        }
        ReportRoute reportRoute = (ReportRoute) other;
        if (id != reportRoute.id) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so id 5 gives 5 and id 1L << 32 gives 1.
        return Long.hashCode(id);
    }

    @Override
    public final String toString() {
        return "ReportRoute(id=" + id + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
