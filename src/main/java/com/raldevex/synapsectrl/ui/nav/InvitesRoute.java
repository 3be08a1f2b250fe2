/*
 * Navigation destination with a single boolean flag, create, that defaults to false. The nested
 * $serializer writes create only when it is true or when the encoder asks for defaults, and
 * reading restores false when the element is absent, so a false that was written and one that was
 * omitted decode the same. Equality and hashing use create alone, which gives exactly two distinct
 * route values.
 */
package com.raldevex.synapsectrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.BooleanElementSerializer;
import unnamed.GeneratedCode;
import unnamed.GeneratedDescriptor;
import unnamed.PluginSerializer;
import unnamed.SerializableMarker;
import unnamed.SerializationErrors;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableMarker
public final class InvitesRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<InvitesRoute> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * False unless set by the one-argument constructor or by deserialize.
     */
    public boolean create;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvitesRoute)) {
            return false;
        }
        if (this.create != ((InvitesRoute) obj).create) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives distinct fixed values for true and false, so the two route values
        // hash differently.
        return Boolean.hashCode(this.create);
    }

    @Override
    public final String toString() {
        return "InvitesRoute(create=" + this.create + ")";
    }

    /** Generated serializer for {@link InvitesRoute}. */
    @GeneratedCode
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor descriptorBuilder = new GeneratedDescriptor("com.raldevex.synapsectrl.ui.nav.InvitesRoute", INSTANCE, 1);
            // Marked true, so the element may be left out of the input, which deserialize handles
            // by keeping the default.
            descriptorBuilder.addElement("create", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanElementSerializer.INSTANCE};
        }

        @Override
        public final InvitesRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // mask becomes 1 once create has been read and otherwise stays 0.
            int mask = 0;
            boolean reading = true;
            boolean create = false;
            while (reading) {
                int k = beginStructure.decodeElementIndex(descriptor2);
                // The loop ends on -1; if create appears more than once, the last value read wins.
                switch (k) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        create = beginStructure.decodeBooleanElement(descriptor2, 0);
                        mask |= 1;
                        break;
                    default:
                        // Any index other than 0 is handed to SerializationErrors.unknownField.
                        SerializationErrors.unknownField(k);
                        return null;
                }
            }
            beginStructure.endStructure(descriptor2);
            InvitesRoute route = new InvitesRoute();
            // With mask 0 the element never appeared; the local create would also still be false,
            // so both branches produce the same route.
            if (mask == 0) {
                route.create = false;
                // The fence orders the store to create before any later store that publishes the
                // route.
                VarHandle.storeStoreFence();
                return route;
            }
            route.create = create;
            VarHandle.storeStoreFence();
            return route;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, InvitesRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            boolean create = value.create;
            // With create false and defaults off, nothing is written and the structure is empty;
            // deserialize then takes the mask 0 branch and restores false.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || create) {
                beginStructure.encodeBooleanElement(descriptor2, 0, create);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (InvitesRoute) o);
        }
    }

    /** Companion object for {@link InvitesRoute}. */
    public static final class Companion {
        /**
         * Always returns the shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public InvitesRoute() {
        this.create = false;
    }

    /**
     * Used where the caller chooses the flag directly; the no-argument form gives false.
     */
    public InvitesRoute(boolean create) {
        this.create = create;
    }
}
