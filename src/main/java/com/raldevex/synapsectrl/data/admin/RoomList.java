/*
 * Holds a room listing (the rooms, an offset, a total room count and an optional next_batch
 * string) and converts it to and from a structured form. Element names here match the Java field
 * names. Indexes 0 to 3 tie together the descriptor, childSerializers, the decode loop and
 * serialize. The rooms list serializer lives in slot 0 of roomListSerializers and is fetched with
 * getValue() wherever needed. Absent elements decode to defaults (Empty.INSTANCE, 0, 0, null), and
 * serialize omits values equal to those defaults unless the encoder asks for them.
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
import unnamed.ComposerHashing;
import unnamed.Empty;
import unnamed.GeneratedApi;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedModelSerializer;
import unnamed.HashHelpers;
import unnamed.KeyUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.LongValueSerializer;
import unnamed.SerializableModel;
import unnamed.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class RoomList {
    public static final Companion Companion = new Companion();

    public static KSerializer<RoomList> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Four slots, one per serialized field in index order; only slot 0, the rooms list, has a lazy
     * holder, while the long and string fields use singleton serializers directly and leave their
     * slots null.
     */
    public static final LazyValue[] roomListSerializers = {LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(AdminRoom.Companion.serializer())), null, null, null};

    /**
     * Set to Empty.INSTANCE rather than null when the input has no rooms element.
     */
    public List rooms;

    public long offset;

    /**
     * Taken from input as is; nothing here checks it against the size of rooms.
     */
    public long total_rooms;

    /**
     * Null when absent from the input, and serialize then leaves it out.
     */
    public String next_batch;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RoomList))
            return false;
        RoomList other = (RoomList) obj;
        // Equal only when all four fields match; rooms and next_batch go through
        // KeyUtils.areEqual, the two longs through !=.
        if (!KeyUtils.areEqual(this.rooms, other.rooms))
            return false;
        if (this.offset != other.offset)
            return false;
        if (this.total_rooms != other.total_rooms)
            return false;
        if (!KeyUtils.areEqual(this.next_batch, other.next_batch))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the rooms hash, folds in offset and total_rooms with multiplier 31, then
        // adds the next_batch hash with null adding 0; these are exactly the fields equals checks.
        int baseHash = this.rooms.hashCode() * 31;
        int offsetHash = HashHelpers.combineLong(this.offset, baseHash, 31);
        int totalRoomsHash = HashHelpers.combineLong(this.total_rooms, offsetHash, 31);
        String nextBatch = this.next_batch;
        return totalRoomsHash + (nextBatch == null ? 0 : nextBatch.hashCode());
    }

    @Override
    public final String toString() {
        List rooms = this.rooms;
        long offset = this.offset;
        long totalRooms = this.total_rooms;
        String nextBatch = this.next_batch;
        // Labels the last two fields totalRooms and nextBatch rather than by their snake_case
        // field names.
        return ComposerHashing.appendAndBuild(new StringBuilder("RoomList(rooms=").append(rooms).append(", offset=").append(offset)
                .append(", totalRooms=").append(totalRooms).append(", nextBatch="), nextBatch, ")");
    }

    @GeneratedApi
    public static final class $serializer implements GeneratedModelSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 0;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer roomListSerializer = (KSerializer) RoomList.roomListSerializers[0].getValue();
            LongValueSerializer longSerializer = LongValueSerializer.INSTANCE;
            KSerializer nullableStringSerializer = AnimationSpecs.nullable(StringValueSerializer.INSTANCE);
            // Order must match the descriptor: rooms, offset, total_rooms, next_batch, with only
            // the last allowing null.
            return new KSerializer[]{roomListSerializer, longSerializer, longSerializer, nullableStringSerializer};
        }

        @Override
        public final RoomList deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean decode = true;
            // One bit per field that was present in the input
            int fieldBits = 0;

            List rooms = null;
            long offset = 0L;
            long totalRooms = 0L;
            String nextBatch = null;

            // Loops until decodeElementIndex returns -1, accepting elements in any order and
            // recording each one in fieldBits.
            while (decode) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        decode = false;
                        break;
                    case 0:
                        KSerializer roomListSerializer = (KSerializer) RoomList.roomListSerializers[0].getValue();
                        // The earlier list is passed in, so a repeated rooms element replaces it.
                        rooms = (List) input.decodeSerializableElement(desc, 0, roomListSerializer, rooms);
                        fieldBits |= 1;
                        break;
                    case 1:
                        offset = input.decodeLongElement(desc, 1);
                        fieldBits |= 2;
                        break;
                    case 2:
                        totalRooms = input.decodeLongElement(desc, 2);
                        fieldBits |= 4;
                        break;
                    case 3:
                        nextBatch = (String) input.decodeNullableSerializableElement(desc, 3, StringValueSerializer.INSTANCE, nextBatch);
                        fieldBits |= 8;
                        break;
                    default:
                        // Any index outside 0 to 3 goes to throwUnknownField.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(desc);

            RoomList result = new RoomList();

            // Input holding only rooms and next_batch leaves fieldBits at 1|8 = 9, so offset and
            // total_rooms fall back to 0.
            if ((fieldBits & 1) == 0) {
                result.rooms = Empty.INSTANCE;
            } else {
                result.rooms = rooms;
            }

            if ((fieldBits & 2) == 0) {
                result.offset = 0L;
            } else {
                result.offset = offset;
            }

            if ((fieldBits & 4) == 0) {
                result.total_rooms = 0L;
            } else {
                result.total_rooms = totalRooms;
            }

            if ((fieldBits & 8) == 0) {
                result.next_batch = null;
            } else {
                result.next_batch = nextBatch;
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
            // Runs once at class load; all four elements are added with true, matching the
            // defaults deserialize supplies.
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.RoomList", INSTANCE, 4);
            serialDesc.addElement("rooms", true);
            serialDesc.addElement("offset", true);
            serialDesc.addElement("total_rooms", true);
            serialDesc.addElement("next_batch", true);
            descriptor = serialDesc;
        }

        public final void serialize(Encoder encoder, RoomList obj) {
            SerialDescriptor desc = descriptor;
            String nextBatch = obj.next_batch;
            long totalRooms = obj.total_rooms;
            long offset = obj.offset;
            List rooms = obj.rooms;
            CompositeEncoder composite = encoder.beginStructure(desc);

            // A rooms list equal to Empty.INSTANCE is left out unless defaults are requested, and
            // decodes back as Empty.INSTANCE.
            if (composite.shouldEncodeElementDefault(desc, 0) || !KeyUtils.areEqual(rooms, Empty.INSTANCE)) {
                LazyValue serializerLazy = RoomList.roomListSerializers[0];
                KSerializer serializer = (KSerializer) serializerLazy.getValue();
                composite.encodeSerializableElement(desc, 0, serializer, rooms);
            }

            // A zero offset or total is skipped the same way and restored as 0 on decode.
            if (composite.shouldEncodeElementDefault(desc, 1) || offset != 0L) {
                composite.encodeLongElement(desc, 1, offset);
            }

            if (composite.shouldEncodeElementDefault(desc, 2) || totalRooms != 0L) {
                composite.encodeLongElement(desc, 2, totalRooms);
            }

            // A null next_batch is omitted, and decoding restores it as null.
            if (composite.shouldEncodeElementDefault(desc, 3) || nextBatch != null) {
                composite.encodeNullableSerializableElement(desc, 3, StringValueSerializer.INSTANCE, nextBatch);
            }

            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates; any other type throws ClassCastException.
            serialize(encoder, (RoomList) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always returns the same $serializer singleton.
            return $serializer.INSTANCE;
        }
    }
}
