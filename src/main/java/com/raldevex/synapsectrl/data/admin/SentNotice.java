/*
 * Carries the event id returned for a sent notice, and maps it to and from a one-element structure
 * keyed event_id through the nested $serializer. The empty string is the default: deserialize uses
 * it when event_id is absent, and serialize leaves out an empty id unless the format asks for
 * defaults. The only serializer needed is the fixed string one, so no lazy serializer array is
 * kept.
 */
package com.raldevex.synapsectrl.data.admin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.SyntheticDeclaration;
import unnamed.SerializationFailures;
import unnamed.GeneratedDescriptor;
import unnamed.AnimationSpecs;
import unnamed.SerializableType;
import unnamed.KeyUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.GeneratedTypeSerializer;
import unnamed.StringTypeSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ComposerHashing;

@SerializableType
public final class SentNotice {
    public static final Companion Companion = new Companion();

    public static KSerializer<SentNotice> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Never null after deserialize, because a missing key yields "". hashCode relies on that.
     */
    public String eventId;

    /**
     * Stateless singleton whose descriptor is created once in the static block.
     */
    @SyntheticDeclaration
    public static final class $serializer implements GeneratedTypeSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The wire name event_id differs from the field name eventId. Only the descriptor
            // string controls the key.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.SentNotice", $serializer, 1);
            generatedDescriptor.addElement("event_id", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Uses the plain string serializer without a nullable wrapper, because the property is
            // read and written as a non-null string.
            return new KSerializer[]{StringTypeSerializer.INSTANCE};
        }

        @Override
        public final SentNotice deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Set when the property was found in the input.
            int i = 0;
            // Holds the most recent value read. A repeated key overwrites it.
            String str = null;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Any index other than 0 goes to unknownField, and no object is returned.
                        SerializationFailures.unknownField(index);
                        return null;
                    }
                    i |= 1;
                    // Reads the value directly as a string element, not through a serializer.
                    str = composite.decodeStringElement(serialDescriptor, 0);
                }
            }
            composite.endStructure(serialDescriptor);
            SentNotice sentNotice = new SentNotice();
            // Bit 1 records presence. An empty structure leaves i at 0, so eventId becomes "".
            if ((i & 1) == 0) {
                sentNotice.eventId = "";
            } else {
                sentNotice.eventId = str;
            }
            return sentNotice;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SentNotice sentNotice) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            String str = sentNotice.eventId;
            // An id equal to "" is skipped unless defaults are requested, so a round trip still
            // produces "".
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(str, "")) {
                composite.encodeStringElement(serialDescriptor, 0, str);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge overload that casts to SentNotice and delegates to the typed serialize.
            serialize(encoder, (SentNotice) obj);
        }
    }

    /**
     * Equality depends only on eventId, compared with KeyUtils.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentNotice)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.eventId, ((SentNotice) obj).eventId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Returns the string's hash, which matches equals and requires eventId to be non-null.
        return this.eventId.hashCode();
    }

    public final String toString() {
        // Produces SentNotice(eventId=…) through ComposerHashing.concat.
        return ComposerHashing.concat("SentNotice(eventId=", this.eventId, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
