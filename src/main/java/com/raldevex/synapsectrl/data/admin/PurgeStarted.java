/*
 * Wraps a single purge_id string and converts it to and from a keyed structure through the nested
 * $serializer singleton. A missing key decodes to "", and serialize omits an empty id unless the
 * encoder asks for defaults, so both paths use the same default. equals, hashCode and toString
 * depend only on purgeId.
 */
package com.raldevex.synapsectrl.data.admin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Synthesized;
import unnamed.DecodingErrors;
import unnamed.GeneratedDescriptor;
import unnamed.AnimationSpecs;
import unnamed.SerializableModel;
import unnamed.KeyUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.PluginSerializer;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ComposerHashing;

@SerializableModel
public final class PurgeStarted {
    public static final Companion Companion = new Companion();

    public static KSerializer<PurgeStarted> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Null on a plain new PurgeStarted(). deserialize always assigns the decoded string or "", and
     * hashCode calls purgeId.hashCode() directly, so it must be non-null before hashing.
     */
    public String purgeId;

    @Synthesized
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.PurgeStarted", INSTANCE, 1);
            // The only element, at index 0, marked optional so its key may be absent.
            serialDesc.addElement("purge_id", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A single string serializer, matching element 0.
            return new KSerializer[]{StringValueSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final PurgeStarted deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String id = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. Any index other than 0 is reported through
                // DecodingErrors.reportUnknownIndex, and null is returned without endStructure.
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    DecodingErrors.reportUnknownIndex(index);
                    return null;
                } else {
                    id = input.decodeStringElement(serialDescriptor, 0);
                    // seen is set to 1 directly because there is only one element. A repeated key
                    // overwrites id, so the last value is kept.
                    seen = 1;
                }
            }
            input.endStructure(serialDescriptor);
            PurgeStarted purgeStarted = new PurgeStarted();
            // seen stays 0 only when the key never arrived, in which case the id becomes "".
            if (seen == 0) {
                purgeStarted.purgeId = "";
            } else {
                purgeStarted.purgeId = id;
            }
            return purgeStarted;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PurgeStarted value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // An empty id is skipped unless defaults are forced, matching the fallback in
            // deserialize.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(value.purgeId, "")) {
                output.encodeStringElement(serialDescriptor, 0, value.purgeId);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; passing anything other than a PurgeStarted throws
            // ClassCastException.
            serialize(encoder, (PurgeStarted) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another PurgeStarted with the same purgeId, compared with
        // KeyUtils.areEqual.
        return (obj instanceof PurgeStarted) && KeyUtils.areEqual(this.purgeId, ((PurgeStarted) obj).purgeId);
    }

    @Override
    public final int hashCode() {
        // Uses the id's own hash, so objects that equals treats as equal get equal hashes.
        return this.purgeId.hashCode();
    }

    @Override
    public final String toString() {
        // Joins the prefix, the id and a closing parenthesis with ComposerHashing.concat.
        return ComposerHashing.concat("PurgeStarted(purgeId=", this.purgeId, ")");
    }
}
