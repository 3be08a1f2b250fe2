/*
 * Holds one user report, made of a report id, a received timestamp, two user id strings and a
 * nullable reason, and converts it to and from a kotlinx.serialization structure through the
 * nested $serializer. The serializer's static block builds a five-element descriptor, and the
 * order of its elements fixes the indexes 0 to 4 used by childSerializers, deserialize and
 * serialize, so those places must stay aligned. Deserialize records which elements appeared and
 * fills the others with defaults. Serialize skips any field equal to those same defaults unless
 * the encoder asks for defaults, so a round trip gives back an object equal under equals.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.ComposerHashing;
import unnamed.DecodingErrors;
import unnamed.GeneratedDeclaration;
import unnamed.GeneratedDescriptor;
import unnamed.HashMixer;
import unnamed.KeyUtils;
import unnamed.LongValueSerializer;
import unnamed.ModelSerializer;
import unnamed.SerializableModel;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class UserReport {
    public static final Companion Companion = new Companion();

    public static KSerializer<UserReport> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Travels under the serial name "id" and decodes to 0 when that element is absent.
     */
    public long reportId;
    public long receivedTs;
    public String targetUserId;
    public String userId;
    public String reason;

    @GeneratedDeclaration
    public static final class $serializer implements ModelSerializer<UserReport> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entries follow descriptor index order. Only the fifth is wrapped with
            // AnimationSpecs.nullable, which matches reason being read and written with the
            // nullable element calls.
            KSerializer longSerializer = LongValueSerializer.INSTANCE;
            KSerializer longSerializer2 = LongValueSerializer.INSTANCE;
            KSerializer stringSerializer = StringValueSerializer.INSTANCE;
            KSerializer stringSerializer2 = StringValueSerializer.INSTANCE;
            KSerializer nullableStringSerializer = StringValueSerializer.INSTANCE;
            return new KSerializer[]{longSerializer, longSerializer2, stringSerializer, stringSerializer2, AnimationSpecs.nullable(nullableStringSerializer)};
        }

        @Override
        public UserReport deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean reading = true;
            String targetUserId = null;
            String userId = null;
            String reason = null;
            long reportId = 0;
            long receivedTs = 0;
            // One bit per decoded field; fields left unset get their defaults below.
            int seen = 0;
            // The loop runs until decodeElementIndex returns -1, so elements may come in any
            // order. A repeated index is read again and overwrites the earlier value, and its bit
            // stays set.
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        reportId = composite.decodeLongElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        receivedTs = composite.decodeLongElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        targetUserId = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        userId = composite.decodeStringElement(descriptor, 3);
                        seen |= 8;
                    } else {
                        if (index != 4) {
                            // Any index other than -1 and 0 to 4 is handed to
                            // DecodingErrors.unknownField.
                            DecodingErrors.unknownField(index);
                            return null;
                        }
                        // The reason read so far is passed in as the previous value for this
                        // nullable string read.
                        reason = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringValueSerializer.INSTANCE, reason);
                        seen |= 16;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            UserReport userReport = new UserReport();
            // Example: input with only id and reason gives seen = 1 | 16 = 17. The two number
            // checks then give receivedTs 0, and both user ids become the empty string.
            if ((seen & 1) == 0) {
                userReport.reportId = 0L;
            } else {
                userReport.reportId = reportId;
            }
            if ((seen & 2) == 0) {
                userReport.receivedTs = 0L;
            } else {
                userReport.receivedTs = receivedTs;
            }
            if ((seen & 4) == 0) {
                userReport.targetUserId = "";
            } else {
                userReport.targetUserId = targetUserId;
            }
            if ((seen & 8) == 0) {
                userReport.userId = "";
            } else {
                userReport.userId = userId;
            }
            if ((seen & 16) == 0) {
                userReport.reason = null;
            } else {
                userReport.reason = reason;
            }
            // The store-store fence keeps the field writes above from being reordered after any
            // later store that hands this object to another thread.
            VarHandle.storeStoreFence();
            return userReport;
        }

        @Override
        public void serialize(Encoder encoder, UserReport value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Default values are only written when the format asks for them.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.reportId != 0L) {
                output.encodeLongElement(descriptor, 0, value.reportId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.receivedTs != 0L) {
                output.encodeLongElement(descriptor, 1, value.receivedTs);
            }
            // Strings are compared with KeyUtils.areEqual, so a user id equal to the decode
            // default is left out and is recreated as that default on decode.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !KeyUtils.areEqual(value.targetUserId, "")) {
                output.encodeStringElement(descriptor, 2, value.targetUserId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !KeyUtils.areEqual(value.userId, "")) {
                output.encodeStringElement(descriptor, 3, value.userId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.reason != null) {
                // When a null reason is written because defaults are requested, it goes through
                // the nullable encode call.
                output.encodeNullableSerializableElement(descriptor, 4, StringValueSerializer.INSTANCE, value.reason);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The wire names differ from the field names; for example, reportId is written as
            // "id". The count 5 equals the number of addElement calls that follow.
            GeneratedDescriptor navigation = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.UserReport", serializer, 5);
            navigation.addElement("id", true);
            navigation.addElement("received_ts", true);
            navigation.addElement("target_user_id", true);
            navigation.addElement("user_id", true);
            navigation.addElement("reason", true);
            descriptor = navigation;
        }
    }

    public static final class Companion {
        public final KSerializer<UserReport> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Assigns nothing, so an object built this way keeps null strings and zero numbers until its
     * fields are set. Only deserialize fills in the empty-string defaults.
     */
    public UserReport() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserReport)) {
            return false;
        }
        UserReport userReport = (UserReport) other;
        // Equal only when all five fields match. The strings go through KeyUtils.areEqual, which
        // is also used for the reason that may be null.
        if (this.reportId != userReport.reportId || this.receivedTs != userReport.receivedTs || !KeyUtils.areEqual(this.targetUserId, userReport.targetUserId) || !KeyUtils.areEqual(this.userId, userReport.userId) || !KeyUtils.areEqual(this.reason, userReport.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the reportId hash times 31 and folds receivedTs, targetUserId and userId
        // through HashMixer with multiplier 31. It then adds the reason's hash, using 0 for a null
        // reason.
        int hash = Long.hashCode(this.reportId) * 31;
        return HashMixer.mixString(HashMixer.mixString(HashMixer.mixLong(this.receivedTs, hash, 31), 31, this.targetUserId), 31, this.userId) + (this.reason == null ? 0 : this.reason.hashCode());
    }

    @Override
    public final String toString() {
        // The label "id" follows the serial name rather than the field name reportId.
        StringBuilder sb = new StringBuilder("UserReport(id=");
        sb.append(this.reportId);
        sb.append(", receivedTs=");
        sb.append(this.receivedTs);
        sb.append(", targetUserId=");
        sb.append(this.targetUserId);
        ComposerHashing.appendAll(sb, ", userId=", this.userId, ", reason=", this.reason);
        sb.append(")");
        return sb.toString();
    }
}
