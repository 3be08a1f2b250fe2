/*
 * Holds one media record of eight fields and converts it to and from a keyed structure with
 * kotlinx.serialization. The nested $serializer singleton owns a descriptor whose element indices
 * 0–7 fix the key names and their order. childSerializers, deserialize and serialize must all use
 * those same indices. Decoding records which keys arrived in a bitmask and fills in defaults for
 * the rest. Encoding leaves out any value equal to its default unless the encoder asks for
 * defaults, so a round trip restores the same values. equals, hashCode and toString cover all
 * eight fields in descriptor order.
 */
package com.raldevex.synapsectrl.data.admin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Synthesized;
import unnamed.LongValueSerializer;
import unnamed.DecodingErrors;
import unnamed.GeneratedDescriptor;
import unnamed.HashMixer;
import unnamed.AnimationSpecs;
import unnamed.SerializableModel;
import unnamed.KeyUtils;
import unnamed.BooleanValueSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.PluginSerializer;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ComposerHashing;

@SerializableModel
public final class LocalMedia {
    /**
     * Static handle whose serializer() returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion();

    public static KSerializer<LocalMedia> serializer() {
        return $serializer.INSTANCE;
    }
    public long createdTs;
    /**
     * Boxed so that a missing or explicit-null last_access_ts stays null, while createdTs falls
     * back to 0.
     */
    public Long lastAccessTs;
    public long mediaLength;
    public String quarantinedBy;
    public boolean safeFromQuarantine;
    public String uploadName;
    /**
     * A plain new LocalMedia() leaves this null, but hashCode calls mediaId.hashCode() directly,
     * so it must be set before hashing; deserialize always sets it, to the decoded string or to
     * "".
     */
    public String mediaId;
    public String mediaType = null;

    @Synthesized
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The elements are listed in key order, not field order: media_id is index 0 and
            // safe_from_quarantine is index 7. The 8 is the element count, and each true marks
            // that key as optional, so any of them may be absent from the input.
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.LocalMedia", INSTANCE, 8);
            serialDesc.addElement("media_id", true);
            serialDesc.addElement("media_length", true);
            serialDesc.addElement("media_type", true);
            serialDesc.addElement("upload_name", true);
            serialDesc.addElement("created_ts", true);
            serialDesc.addElement("last_access_ts", true);
            serialDesc.addElement("quarantined_by", true);
            serialDesc.addElement("safe_from_quarantine", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow descriptor order. Positions 2, 3, 5 and 6 are wrapped with
            // AnimationSpecs.nullable, matching the nullable decode and encode calls at those
            // indices. Reordering this array without also changing the descriptor would pair a key
            // with the wrong serializer.
            StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
            LongValueSerializer longSerializer = LongValueSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, longSerializer, AnimationSpecs.nullable(stringSerializer), AnimationSpecs.nullable(stringSerializer), longSerializer, AnimationSpecs.nullable(longSerializer), AnimationSpecs.nullable(stringSerializer), BooleanValueSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final LocalMedia deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The locals start at the same values as the defaults, but the seen bitmask, not these
            // starting values, decides which defaults are applied after the loop.
            String mediaType = null;
            boolean reading = true;
            String quarantinedBy = null;
            boolean safeFromQuarantine = false;
            long createdTs = 0;
            long mediaLength = 0;
            String mediaId = null;
            String uploadName = null;
            Long lastAccessTs = null;
            // Bit n of seen is set when element n is read. For example, input holding only
            // media_id and created_ts leaves seen = 1 | 16 = 17.
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        seen |= 1;
                        // Each read overwrites the local, so when a key appears twice the later
                        // value is kept.
                        mediaId = input.decodeStringElement(serialDescriptor, 0);
                        continue;
                    case 1:
                        mediaLength = input.decodeLongElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // The value decoded so far is passed as the previous value. An explicit
                        // null in the input is stored as null and still sets bit 4.
                        mediaType = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, mediaType);
                        seen |= 4;
                        continue;
                    case 3:
                        uploadName = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, uploadName);
                        seen |= 8;
                        continue;
                    case 4:
                        createdTs = input.decodeLongElement(serialDescriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        lastAccessTs = (Long) input.decodeNullableSerializableElement(serialDescriptor, 5, LongValueSerializer.INSTANCE, lastAccessTs);
                        seen |= 32;
                        continue;
                    case 6:
                        quarantinedBy = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringValueSerializer.INSTANCE, quarantinedBy);
                        seen |= 64;
                        continue;
                    case 7:
                        safeFromQuarantine = input.decodeBooleanElement(serialDescriptor, 7);
                        seen |= 128;
                        continue;
                    default:
                        DecodingErrors.reportUnknownIndex(index);
                        return null;
                }
            }
            // Reached only after the loop ends normally; the unknown-index path returns before
            // endStructure is called.
            input.endStructure(serialDescriptor);
            LocalMedia localMedia = new LocalMedia();
            // With seen = 17 from the example above, this keeps the decoded id, and only createdTs
            // is also taken from input. The other tests fall to defaults: mediaLength 0,
            // mediaType, uploadName, lastAccessTs and quarantinedBy null, and safeFromQuarantine
            // false.
            if ((seen & 1) == 0) {
                localMedia.mediaId = "";
            } else {
                localMedia.mediaId = mediaId;
            }
            if ((seen & 2) == 0) {
                localMedia.mediaLength = 0L;
            } else {
                localMedia.mediaLength = mediaLength;
            }
            if ((seen & 4) == 0) {
                localMedia.mediaType = null;
            } else {
                localMedia.mediaType = mediaType;
            }
            if ((seen & 8) == 0) {
                localMedia.uploadName = null;
            } else {
                localMedia.uploadName = uploadName;
            }
            if ((seen & 16) == 0) {
                localMedia.createdTs = 0L;
            } else {
                localMedia.createdTs = createdTs;
            }
            if ((seen & 32) == 0) {
                localMedia.lastAccessTs = null;
            } else {
                localMedia.lastAccessTs = lastAccessTs;
            }
            if ((seen & 64) == 0) {
                localMedia.quarantinedBy = null;
            } else {
                localMedia.quarantinedBy = quarantinedBy;
            }
            if ((seen & 128) == 0) {
                localMedia.safeFromQuarantine = false;
            } else {
                localMedia.safeFromQuarantine = safeFromQuarantine;
            }
            return localMedia;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes each element only if the encoder requires defaults or the value differs from the
         * default that deserialize would fill in. Skipped keys therefore decode back to the same
         * value: for example, mediaLength 0 and safeFromQuarantine false are omitted and return as
         * 0 and false.
         */
        public final void serialize(Encoder encoder, LocalMedia value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // An empty mediaId counts as the default here. Changing that default means changing
            // both this test and the fallback in deserialize.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(value.mediaId, "")) {
                output.encodeStringElement(serialDescriptor, 0, value.mediaId);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.mediaLength != 0) {
                output.encodeLongElement(serialDescriptor, 1, value.mediaLength);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.mediaType != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, value.mediaType);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.uploadName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, value.uploadName);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.createdTs != 0) {
                output.encodeLongElement(serialDescriptor, 4, value.createdTs);
            }
            // A null lastAccessTs is written as an explicit null only when defaults are forced;
            // otherwise the key is left out.
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.lastAccessTs != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, LongValueSerializer.INSTANCE, value.lastAccessTs);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.quarantinedBy != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, StringValueSerializer.INSTANCE, value.quarantinedBy);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.safeFromQuarantine) {
                output.encodeBooleanElement(serialDescriptor, 7, value.safeFromQuarantine);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            // Returns the shared empty array because LocalMedia has no type parameters.
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LocalMedia) value);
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
        if (!(obj instanceof LocalMedia)) {
            return false;
        }
        LocalMedia localMedia = (LocalMedia) obj;
        // Compares references with KeyUtils.areEqual and primitives with ==, over all eight
        // fields. Two records that differ only in safeFromQuarantine are unequal.
        return KeyUtils.areEqual(this.mediaId, localMedia.mediaId) && this.mediaLength == localMedia.mediaLength && KeyUtils.areEqual(this.mediaType, localMedia.mediaType) && KeyUtils.areEqual(this.uploadName, localMedia.uploadName) && this.createdTs == localMedia.createdTs && KeyUtils.areEqual(this.lastAccessTs, localMedia.lastAccessTs) && KeyUtils.areEqual(this.quarantinedBy, localMedia.quarantinedBy) && this.safeFromQuarantine == localMedia.safeFromQuarantine;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in descriptor order, multiplying the running value by 31 before each
        // step. mediaLength and createdTs go through HashMixer.mixLong together with the running
        // value and 31. A null mediaType, uploadName, lastAccessTs or quarantinedBy adds 0.
        int lengthMixed = HashMixer.mixLong(this.mediaLength, this.mediaId.hashCode() * 31, 31);
        String type = this.mediaType;
        int typeHash = (lengthMixed + (type == null ? 0 : type.hashCode())) * 31;
        String upload = this.uploadName;
        int createdMixed = HashMixer.mixLong(this.createdTs, (typeHash + (upload == null ? 0 : upload.hashCode())) * 31, 31);
        Long lastAccess = this.lastAccessTs;
        int accessHash = (createdMixed + (lastAccess == null ? 0 : lastAccess.hashCode())) * 31;
        String quarantiner = this.quarantinedBy;
        // Boolean.hashCode adds 1231 for true or 1237 for false after the final multiplication by
        // 31.
        return Boolean.hashCode(this.safeFromQuarantine) + ((accessHash + (quarantiner != null ? quarantiner.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String id = this.mediaId;
        long length = this.mediaLength;
        String type = this.mediaType;
        String upload = this.uploadName;
        long created = this.createdTs;
        Long lastAccess = this.lastAccessTs;
        String quarantiner = this.quarantinedBy;
        boolean safe = this.safeFromQuarantine;
        // Builds LocalMedia(mediaId=…, …) with the fields in descriptor order. A null lastAccessTs
        // or quarantinedBy prints as null through StringBuilder.append.
        StringBuilder sb = new StringBuilder("LocalMedia(mediaId=");
        sb.append(id);
        sb.append(", mediaLength=");
        sb.append(length);
        // The mediaType and uploadName labels and values are appended together through
        // ComposerHashing.appendPairs.
        ComposerHashing.appendPairs(sb, ", mediaType=", type, ", uploadName=", upload);
        sb.append(", createdTs=");
        sb.append(created);
        sb.append(", lastAccessTs=");
        sb.append(lastAccess);
        sb.append(", quarantinedBy=");
        sb.append(quarantiner);
        sb.append(", safeFromQuarantine=");
        sb.append(safe);
        sb.append(")");
        return sb.toString();
    }
}
