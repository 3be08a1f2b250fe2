/*
 * Holds one registration token record (the token string, an optional use cap, pending and
 * completed counts and an optional expiry time) and converts it to and from a structured form
 * through kotlinx.serialization. The Companion hands out the single $serializer instance. Its
 * static descriptor fixes the five element names and indexes that childSerializers, deserialize
 * and serialize all rely on. deserialize fills any absent element with a default, and serialize
 * skips an element equal to that same default unless the encoder asks for defaults, so a round
 * trip gives back an equal object.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.GeneratedApi;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedModelSerializer;
import unnamed.HashHelpers;
import unnamed.IntValueSerializer;
import unnamed.KeyUtils;
import unnamed.LongValueSerializer;
import unnamed.SerializableModel;
import unnamed.SerializationErrors;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Fields are public and mutable and set after construction; deserialize builds an empty instance
 * and assigns every field before returning it.
 */
@SerializableModel
public final class RegistrationToken {
    public static final Companion Companion = new Companion();

    public static KSerializer<RegistrationToken> serializer() {
        return $serializer.INSTANCE;
    }
    public String token;
    /**
     * A null cap makes remainingUses return null, and serialize then leaves the element out unless
     * defaults are requested.
     */
    public Integer usesAllowed;
    public int pending;
    public int completed;
    public Long expiryTime;

    // Uses left after pending and completed registrations, never below zero; null when unlimited
    public final Integer remainingUses() {
        Number usesAllowed = this.usesAllowed;
        if (usesAllowed != null) {
            // With usesAllowed 10, completed 4 and pending 3 this gives 3; with usesAllowed 5 the
            // raw value is -2 and the clamp returns 0.
            int remaining = usesAllowed.intValue() - this.completed - this.pending;
            return remaining < 0 ? 0 : remaining;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when all five fields match; the nullable and reference fields go through
        // KeyUtils.areEqual, the int counts through ==.
        if (this == obj)
            return true;
        if (!(obj instanceof RegistrationToken))
            return false;
        RegistrationToken other = (RegistrationToken) obj;
        if (!KeyUtils.areEqual(this.token, other.token))
            return false;
        if (!KeyUtils.areEqual(this.usesAllowed, other.usesAllowed))
            return false;
        if (this.pending != other.pending)
            return false;
        if (this.completed != other.completed)
            return false;
        if (!KeyUtils.areEqual(this.expiryTime, other.expiryTime))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same five fields that equals compares, multiplying by 31 between them, so
        // equal objects give equal hashes; a null usesAllowed or expiryTime adds 0.
        int baseHash = this.token.hashCode() * 31;
        Integer usesAllowed = this.usesAllowed;
        int fieldHash = (baseHash + (usesAllowed == null ? 0 : usesAllowed.hashCode())) * 31;
        int pendingHash = HashHelpers.combineInt(this.pending, fieldHash, 31);
        int completedHash = HashHelpers.combineInt(this.completed, pendingHash, 31);
        Long expiryTime = this.expiryTime;
        return completedHash + (expiryTime != null ? expiryTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String token = this.token;
        Integer usesAllowed = this.usesAllowed;
        int pending = this.pending;
        int completed = this.completed;
        Long expiryTime = this.expiryTime;
        StringBuilder sb = new StringBuilder("RegistrationToken(token=");
        sb.append(token);
        sb.append(", usesAllowed=");
        sb.append(usesAllowed);
        sb.append(", pending=");
        sb.append(pending);
        sb.append(", completed=");
        sb.append(completed);
        sb.append(", expiryTime=");
        sb.append(expiryTime);
        sb.append(")");
        return sb.toString();
    }

    @GeneratedApi
    public static final class $serializer implements GeneratedModelSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 0;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor indexes (token, uses_allowed, pending, completed,
            // expiry_time); the nullable wrappers admit null for the cap and expiry.
            KSerializer nullableIntSerializer = AnimationSpecs.nullable(IntValueSerializer.INSTANCE);
            IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
            return new KSerializer[]{StringValueSerializer.INSTANCE, nullableIntSerializer, intSerializer, intSerializer, AnimationSpecs.nullable(LongValueSerializer.INSTANCE)};
        }

        @Override
        public final RegistrationToken deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean decode = true;

            // One bit per field that was present in the input
            int fieldBits = 0;
            String token = null;
            Integer usesAllowed = null;
            int pending = 0;
            int completed = 0;
            Long expiryTime = null;

            // Reads elements in whatever order the input holds them until decodeElementIndex
            // returns -1; each index matches the order of the addElement calls in the static
            // block.
            while (decode) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        decode = false;
                        break;
                    case 0:
                        token = input.decodeStringElement(desc, 0);
                        fieldBits |= 1;
                        break;
                    case 1:
                        // The value decoded so far is passed in, so a repeated element replaces
                        // the earlier one.
                        usesAllowed = (Integer) input.decodeNullableSerializableElement(desc, 1, IntValueSerializer.INSTANCE, usesAllowed);
                        fieldBits |= 2;
                        break;
                    case 2:
                        pending = input.decodeIntElement(desc, 2);
                        fieldBits |= 4;
                        break;
                    case 3:
                        completed = input.decodeIntElement(desc, 3);
                        fieldBits |= 8;
                        break;
                    case 4:
                        expiryTime = (Long) input.decodeNullableSerializableElement(desc, 4, LongValueSerializer.INSTANCE, expiryTime);
                        fieldBits |= 16;
                        break;
                    default:
                        // Any index outside 0 to 4 goes to throwUnknownField.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(desc);

            RegistrationToken result = new RegistrationToken();

            // Absent elements get defaults: an empty token, null cap and expiry, zero counts.
            // Input holding only token and completed leaves fieldBits at 1|8 = 9, so pending
            // becomes 0 and usesAllowed null.
            if ((fieldBits & 1) == 0) {
                result.token = "";
            } else {
                result.token = token;
            }

            if ((fieldBits & 2) == 0) {
                result.usesAllowed = null;
            } else {
                result.usesAllowed = usesAllowed;
            }

            if ((fieldBits & 4) == 0) {
                result.pending = 0;
            } else {
                result.pending = pending;
            }

            if ((fieldBits & 8) == 0) {
                result.completed = 0;
            } else {
                result.completed = completed;
            }

            if ((fieldBits & 16) == 0) {
                result.expiryTime = null;
            } else {
                result.expiryTime = expiryTime;
            }

            // Keeps the field stores above from being reordered after a later store that publishes
            // result, so a thread reading that reference sees the assigned fields.
            VarHandle.storeStoreFence();

            return result;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        static {
            // Runs once when the class loads; the serial names uses_allowed and expiry_time differ
            // from the Java field names, so input must use them. Every element is added with true,
            // matching the defaults deserialize supplies.
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.RegistrationToken", INSTANCE, 5);
            serialDesc.addElement("token", true);
            serialDesc.addElement("uses_allowed", true);
            serialDesc.addElement("pending", true);
            serialDesc.addElement("completed", true);
            serialDesc.addElement("expiry_time", true);
            descriptor = serialDesc;
        }

        public final void serialize(Encoder encoder, RegistrationToken obj) {
            SerialDescriptor desc = descriptor;
            Long expiryTime = obj.expiryTime;
            int completed = obj.completed;
            int pending = obj.pending;
            Integer usesAllowed = obj.usesAllowed;
            String token = obj.token;

            CompositeEncoder output = encoder.beginStructure(desc);

            // An element is written only when defaults are requested or its value differs from the
            // default deserialize restores; an empty token is dropped and decodes back as "".
            if (output.shouldEncodeElementDefault(desc, 0) || !KeyUtils.areEqual(token, "")) {
                output.encodeStringElement(desc, 0, token);
            }

            if (output.shouldEncodeElementDefault(desc, 1) || usesAllowed != null) {
                output.encodeNullableSerializableElement(desc, 1, IntValueSerializer.INSTANCE, usesAllowed);
            }

            if (output.shouldEncodeElementDefault(desc, 2) || pending != 0) {
                output.encodeIntElement(desc, 2, pending);
            }

            if (output.shouldEncodeElementDefault(desc, 3) || completed != 0) {
                output.encodeIntElement(desc, 3, completed);
            }

            if (output.shouldEncodeElementDefault(desc, 4) || expiryTime != null) {
                output.encodeNullableSerializableElement(desc, 4, LongValueSerializer.INSTANCE, expiryTime);
            }

            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point that casts and delegates, so an object of any other type throws
            // ClassCastException.
            serialize(encoder, (RegistrationToken) obj);
        }
    }

    public static final class Companion {
        /**
         * Always returns the same $serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
