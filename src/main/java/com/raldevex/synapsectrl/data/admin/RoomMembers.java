/*
 * Holds a list of room members with a total count and converts it to and from a structured form
 * with elements members and total. The members list serializer sits in slot 0 of
 * memberListSerializers and is fetched with getValue() by childSerializers, deserialize and
 * serialize. deserialize records which of the two elements arrived in fieldBits and gives absent
 * ones Empty.INSTANCE and 0. serialize drops values equal to those defaults unless the encoder
 * asks for them, so a round trip returns an equal object.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.Empty;
import unnamed.GeneratedApi;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedModelSerializer;
import unnamed.KeyUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.LongValueSerializer;
import unnamed.SerializableModel;
import unnamed.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@SerializableModel
public final class RoomMembers {
    public static final Companion Companion = new Companion();

    public static KSerializer<RoomMembers> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Two slots, one per serialized field in index order; slot 1 is null because total uses the
     * singleton long serializer.
     */
    public static final LazyValue[] memberListSerializers = {LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null};

    public List members;

    /**
     * Taken from input as is; nothing here compares it with the size of members.
     */
    public long total;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RoomMembers))
            return false;
        RoomMembers other = (RoomMembers) obj;
        if (!KeyUtils.areEqual(this.members, other.members))
            return false;
        if (this.total != other.total)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The members hash times 31 plus Long.hashCode(total); with a members hash of 1 and total
        // 5 this gives 31 + 5 = 36. equals compares the same two fields, so equal objects hash
        // alike.
        return Long.hashCode(this.total) + (this.members.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List members = this.members;
        long total = this.total;
        StringBuilder sb = new StringBuilder("RoomMembers(members=");
        sb.append(members);
        sb.append(", total=");
        sb.append(total);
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
            KSerializer memberListSerializer = (KSerializer) RoomMembers.memberListSerializers[0].getValue();
            // Order must match the descriptor: members at index 0, total at index 1.
            return new KSerializer[]{memberListSerializer, LongValueSerializer.INSTANCE};
        }

        @Override
        public final RoomMembers deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean decode = true;
            // One bit per field that was present in the input
            int fieldBits = 0;
            List members = null;
            long total = 0L;

            // Loops until decodeElementIndex returns -1, accepting the two elements in either
            // order.
            while (decode) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        decode = false;
                        break;
                    case 0:
                        KSerializer listSerializer = (KSerializer) RoomMembers.memberListSerializers[0].getValue();
                        // The earlier list is passed in, so a repeated members element replaces
                        // it.
                        members = (List) input.decodeSerializableElement(desc, 0, listSerializer, members);
                        fieldBits |= 1;
                        break;
                    case 1:
                        total = input.decodeLongElement(desc, 1);
                        fieldBits |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 goes to throwUnknownField.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(desc);

            RoomMembers result = new RoomMembers();

            // With only total present fieldBits is 2, so members becomes Empty.INSTANCE.
            if ((fieldBits & 1) == 0) {
                result.members = Empty.INSTANCE;
            } else {
                result.members = members;
            }

            if ((fieldBits & 2) == 0) {
                result.total = 0L;
            } else {
                result.total = total;
            }

            // Orders the field stores before any later store that publishes result to another
            // thread.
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
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.RoomMembers", INSTANCE, 2);
            // Both elements are added with true, matching the defaults deserialize supplies when
            // one is absent.
            serialDesc.addElement("members", true);
            serialDesc.addElement("total", true);
            descriptor = serialDesc;
        }

        public final void serialize(Encoder encoder, RoomMembers obj) {
            SerialDescriptor desc = descriptor;
            long total = obj.total;
            List members = obj.members;
            CompositeEncoder composite = encoder.beginStructure(desc);

            // A members list equal to Empty.INSTANCE is left out unless defaults are requested,
            // and decodes back as Empty.INSTANCE.
            if (composite.shouldEncodeElementDefault(desc, 0) || !KeyUtils.areEqual(members, Empty.INSTANCE)) {
                LazyValue serializerLazy = RoomMembers.memberListSerializers[0];
                KSerializer serializer = (KSerializer) serializerLazy.getValue();
                composite.encodeSerializableElement(desc, 0, serializer, members);
            }

            // A zero total is skipped the same way and restored as 0 on decode.
            if (composite.shouldEncodeElementDefault(desc, 1) || total != 0L) {
                composite.encodeLongElement(desc, 1, total);
            }

            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates; any other type throws ClassCastException.
            serialize(encoder, (RoomMembers) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always returns the same $serializer singleton.
            return $serializer.INSTANCE;
        }
    }
}
