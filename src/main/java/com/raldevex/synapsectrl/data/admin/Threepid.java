/*
 * Holds a Threepid record made of two strings, medium and address, and two nullable Long values,
 * added_at and validated_at. It moves the record to and from a serial format through the nested
 * $serializer singleton, which Companion.serializer returns. deserialize reads elements in any
 * order, notes which ones arrived in a bit mask, and fills "" or null for the rest. serialize
 * skips any field still at that same default unless the encoder asks for defaults, so a written
 * record reads back equal. equals, hashCode and toString use all four fields.
 */
package com.raldevex.synapsectrl.data.admin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerialExceptions;
import unnamed.Serializable;
import unnamed.StabilityInferred;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

@Serializable
public final class Threepid {
    /**
     * serializer() always returns the single $serializer.INSTANCE, so every caller shares one
     * descriptor.
     */
    public static final Companion Companion = new Companion();

    public static KSerializer<Threepid> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * addedAt and validatedAt are null when absent from input, while medium and address become
     * empty strings instead.
     */
    public Long addedAt;
    public String address;
    public String medium;
    public Long validatedAt;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @StabilityInferred
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor is given
            // this serializer. Element indices 0 to 3 follow the addElement order below, not the
            // field order, and every index in deserialize and serialize depends on that order.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.Threepid", serializer, 4);
            // Each element is added with the flag true, and deserialize supplies a default for
            // every one that is missing.
            generatedDescriptor.addElement("medium", true);
            generatedDescriptor.addElement("address", true);
            generatedDescriptor.addElement("added_at", true);
            generatedDescriptor.addElement("validated_at", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Array positions must match descriptor indices: the string serializers sit at 0 and
            // 1, and the nullable Long serializers at 2 and 3.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, AnimationSpecs.nullable(LongSerializer.INSTANCE), AnimationSpecs.nullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final Threepid deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Bit n is set once element n has been read.
            int presentMask = 0;
            String medium = null;
            String address = null;
            Long addedAt = null;
            Long validatedAt = null;
            // The loop ends only when decodeElementIndex returns -1. A key repeated in the input
            // overwrites the earlier local. For the Long elements, the earlier value is passed in
            // as the previous value.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    medium = input.decodeStringElement(serialDescriptor, 0);
                    presentMask |= 1;
                } else if (index == 1) {
                    address = input.decodeStringElement(serialDescriptor, 1);
                    presentMask |= 2;
                } else if (index == 2) {
                    addedAt = (Long) input.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, addedAt);
                    presentMask |= 4;
                } else if (index == 3) {
                    validatedAt = (Long) input.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, validatedAt);
                    presentMask |= 8;
                } else {
                    // Any index outside 0 to 3 is handed to throwUnknownField, and no object is
                    // built.
                    SerialExceptions.throwUnknownField(index);
                    return null;
                }
            }
            // Defaults are chosen after endStructure from presentMask. For example, input holding
            // only medium "m" leaves the mask at 1, so address becomes "" and both timestamps
            // become null.
            input.endStructure(serialDescriptor);
            Threepid threepid = new Threepid();
            if ((presentMask & 1) == 0) {
                threepid.medium = "";
            } else {
                threepid.medium = medium;
            }
            if ((presentMask & 2) == 0) {
                threepid.address = "";
            } else {
                threepid.address = address;
            }
            // An explicit null and a missing added_at both end as null; the mask only decides
            // whether the default is used.
            if ((presentMask & 4) == 0) {
                threepid.addedAt = null;
            } else {
                threepid.addedAt = addedAt;
            }
            if ((presentMask & 8) == 0) {
                threepid.validatedAt = null;
            } else {
                threepid.validatedAt = validatedAt;
            }
            return threepid;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Threepid threepid) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Each element is written when the encoder wants defaults or when the value differs
            // from the default deserialize would fill in. For example, an address of "" is left
            // out and reads back as "" again.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(threepid.medium, "")) {
                output.encodeStringElement(serialDescriptor, 0, threepid.medium);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(threepid.address, "")) {
                output.encodeStringElement(serialDescriptor, 1, threepid.address);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || threepid.addedAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, threepid.addedAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || threepid.validatedAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, threepid.validatedAt);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // This is the untyped entry point; an argument that is not a Threepid fails the cast
            // with ClassCastException.
            serialize(encoder, (Threepid) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Threepid)) {
            return false;
        }
        Threepid threepid = (Threepid) obj;
        // Compares the four fields in turn with Intrinsics.areEqual and stops at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.medium, threepid.medium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, threepid.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedAt, threepid.addedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.validatedAt, threepid.validatedAt);
    }

    @Override
    public final int hashCode() {
        // Accumulates with multiplier 31 in the order medium, address, addedAt, validatedAt. A
        // null timestamp adds 0, the same as a Long of 0. Equal records still hash alike because
        // every field equals compares goes into the sum.
        int hashCodeWith = HashUtils.combineHashString(this.medium.hashCode() * 31, 31, this.address);
        Long l = this.addedAt;
        int i = 0;
        int hashCode = (hashCodeWith + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.validatedAt;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Null timestamps print as null, for example Threepid(medium=m, address=a, addedAt=null,
        // validatedAt=null).
        String str = this.medium;
        String str2 = this.address;
        Long l = this.addedAt;
        Long l2 = this.validatedAt;
        StringBuilder sb = new StringBuilder();
        sb.append("Threepid(medium=");
        sb.append(str);
        sb.append(", address=");
        sb.append(str2);
        sb.append(", addedAt=");
        sb.append(l);
        sb.append(", validatedAt=");
        sb.append(l2);
        sb.append(")");
        return sb.toString();
    }
}
