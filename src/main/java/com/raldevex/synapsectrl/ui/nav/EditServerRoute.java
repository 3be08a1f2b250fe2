/*
 * Navigation destination that carries one server id and serializes it as a single required string
 * element. Equality, hashing and toString depend only on id. The nested $serializer always writes
 * id and, when reading, accepts it in any position but refuses a structure where it never appears.
 * The no-argument constructor lets deserialize create the object before assigning the decoded id.
 */
package com.raldevex.synapsectrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.GeneratedCode;
import unnamed.GeneratedDescriptor;
import unnamed.KeyUtils;
import unnamed.PluginSerializer;
import unnamed.ResultUtils;
import unnamed.SerializableMarker;
import unnamed.SerializationErrors;
import unnamed.StringElementSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.TextJoiner;

@SerializableMarker
public final class EditServerRoute {
    public static final Companion Companion = new Companion();

    public static KSerializer<EditServerRoute> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Non-null when built through the one-argument constructor; the no-argument constructor leaves
     * it null until deserialize assigns it.
     */
    public String id;

    public EditServerRoute(String id) {
        // getClass throws NullPointerException for a null id, so a null id is rejected before it
        // is stored.
        id.getClass();
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditServerRoute)) {
            return false;
        }
        EditServerRoute editServerRoute = (EditServerRoute) obj;
        if (!KeyUtils.areEqual(this.id, editServerRoute.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes id directly, so two routes with equal ids hash alike, as equals requires.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return TextJoiner.concat("EditServerRoute(id=", this.id, ")");
    }

    /** Generated serializer for {@link EditServerRoute}. */
    @GeneratedCode
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor descriptorBuilder = new GeneratedDescriptor("com.raldevex.synapsectrl.ui.nav.EditServerRoute", INSTANCE, 1);
            // Marked false, unlike the optional elements elsewhere, so deserialize checks that id
            // arrived and serialize writes it without a default test.
            descriptorBuilder.addElement("id", false);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringElementSerializer.INSTANCE};
        }

        @Override
        public final EditServerRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean reading = true;
            // Bit 1 is the only bit; it is set once id has been read.
            int mask = 0;
            String id = null;
            while (reading) {
                int k = beginStructure.decodeElementIndex(descriptor2);
                // The loop ends on -1; if id appears more than once, the last value read wins.
                switch (k) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = beginStructure.decodeStringElement(descriptor2, 0);
                        mask |= 1;
                        break;
                    default:
                        SerializationErrors.unknownField(k);
                        return null;
                }
            }
            beginStructure.endStructure(descriptor2);
            // The id element is required.
            if (1 != mask) {
                // missingFields receives the seen mask, the expected mask 1 and the descriptor;
                // with mask 0, the clear bit identifies id as the absent element.
                ResultUtils.missingFields(mask, 1, INSTANCE.getDescriptor());
                throw null;
            }
            // The route is built empty and then filled, and the fence orders the id store before
            // any later store that publishes the route.
            EditServerRoute route = new EditServerRoute();
            route.id = id;
            VarHandle.storeStoreFence();
            return route;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, EditServerRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // id is written every time, because this element has no default to skip.
            beginStructure.encodeStringElement(descriptor2, 0, value.id);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge from the untyped interface method; a value of another type fails the cast.
            serialize(encoder, (EditServerRoute) o);
        }
    }

    /** Companion object for {@link EditServerRoute}. */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize, which sets id right after construction.
     */
    public EditServerRoute() {
        this.id = null;
    }
}
