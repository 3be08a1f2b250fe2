/*
 * Holds a user_id string, a nullable displayname and two long values, media_count and
 * media_length, and maps them to and from those keys through the $serializer singleton.
 * deserialize accepts the elements in any order and any subset, filling in "", null or 0 for
 * whatever is missing. serialize drops values still equal to those defaults unless the encoder
 * asks for them, so a record survives a round trip unchanged. equals, hashCode and toString cover
 * all four fields.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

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
public final class UserMediaStat {
    public static final Companion Companion = new Companion();

    public static KSerializer<UserMediaStat> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Both counters are plain longs that default to 0 when absent; the code places no range check
     * on them.
     */
    public long mediaCount;
    public long mediaLength;
    /**
     * displayname is the only field that may be null, and null is also its default when missing.
     */
    public String displayname;
    public String userId;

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
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Indices 0 to 3 follow this addElement order (user_id, displayname, media_count,
            // media_length), which differs from the field declaration order. childSerializers and
            // both read and write paths below depend on it.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.UserMediaStat", serializer, 4);
            generatedDescriptor.addElement("user_id", true);
            generatedDescriptor.addElement("displayname", true);
            generatedDescriptor.addElement("media_count", true);
            generatedDescriptor.addElement("media_length", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Only displayname gets the nullable wrapper, matching the one field here that may
            // hold null.
            return new KSerializer[]{StringSerializer.INSTANCE, AnimationSpecs.nullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final UserMediaStat deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Bit n is set once element n has been read.
            int presentMask = 0;
            String userId = null;
            String displayname = null;
            long mediaCount = 0L;
            long mediaLength = 0L;
            // The loop ends at index -1. A repeated key overwrites the earlier local, and
            // displayname passes its earlier value along as the previous value.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    userId = input.decodeStringElement(serialDescriptor, 0);
                    presentMask |= 1;
                } else if (index == 1) {
                    displayname = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, displayname);
                    presentMask |= 2;
                } else if (index == 2) {
                    mediaCount = input.decodeLongElement(serialDescriptor, 2);
                    presentMask |= 4;
                } else if (index == 3) {
                    mediaLength = input.decodeLongElement(serialDescriptor, 3);
                    presentMask |= 8;
                } else {
                    // An index above 3 goes to throwUnknownField, and no object is built.
                    SerialExceptions.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(serialDescriptor);
            UserMediaStat userMediaStat = new UserMediaStat();
            // For example, input with user_id "u" and media_count 7 leaves the mask at 5 (bits 0
            // and 2), so displayname is null and mediaLength is 0.
            if ((presentMask & 1) == 0) {
                userMediaStat.userId = "";
            } else {
                userMediaStat.userId = userId;
            }
            if ((presentMask & 2) == 0) {
                userMediaStat.displayname = null;
            } else {
                userMediaStat.displayname = displayname;
            }
            if ((presentMask & 4) == 0) {
                userMediaStat.mediaCount = 0;
            } else {
                userMediaStat.mediaCount = mediaCount;
            }
            if ((presentMask & 8) == 0) {
                userMediaStat.mediaLength = 0;
            } else {
                userMediaStat.mediaLength = mediaLength;
            }
            // Orders the four field stores before later stores, such as one that publishes the
            // returned object to another thread.
            VarHandle.storeStoreFence();
            return userMediaStat;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, UserMediaStat userMediaStat) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // For example, with defaults off, a record with displayname null and mediaLength 0
            // writes only user_id and media_count. Reading that back gives an equal object.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(userMediaStat.userId, "")) {
                output.encodeStringElement(serialDescriptor, 0, userMediaStat.userId);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || userMediaStat.displayname != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userMediaStat.displayname);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || userMediaStat.mediaCount != 0) {
                output.encodeLongElement(serialDescriptor, 2, userMediaStat.mediaCount);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || userMediaStat.mediaLength != 0) {
                output.encodeLongElement(serialDescriptor, 3, userMediaStat.mediaLength);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (UserMediaStat) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMediaStat)) {
            return false;
        }
        UserMediaStat userMediaStat = (UserMediaStat) obj;
        if (!Intrinsics.areEqual(this.userId, userMediaStat.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayname, userMediaStat.displayname)) {
            return false;
        }
        // The counters are primitive longs, so they are compared with ==, while the two strings go
        // through areEqual.
        if (this.mediaCount != userMediaStat.mediaCount) {
            return false;
        }
        return this.mediaLength == userMediaStat.mediaLength;
    }

    @Override
    public final int hashCode() {
        // Starts from userId and folds in displayname (0 when null) with multiplier 31. It then
        // passes the running value and mediaCount to combineHashLong, and finally adds
        // Long.hashCode(mediaLength). Equal records therefore get equal hashes.
        int hashCode = this.userId.hashCode() * 31;
        String str = this.displayname;
        return Long.hashCode(this.mediaLength) + HashUtils.combineHashLong(this.mediaCount, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        // A null displayname prints as null, for example UserMediaStat(userId=u, displayname=null,
        // mediaCount=7, mediaLength=0).
        String str = this.userId;
        String str2 = this.displayname;
        long j = this.mediaCount;
        long j2 = this.mediaLength;
        StringBuilder sb = new StringBuilder();
        sb.append("UserMediaStat(userId=");
        sb.append(str);
        sb.append(", displayname=");
        sb.append(str2);
        sb.append(", mediaCount=");
        sb.append(j);
        sb.append(", mediaLength=");
        sb.append(j2);
        sb.append(")");
        return sb.toString();
    }
}
