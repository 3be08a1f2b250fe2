/*
 * Describes the outcome of shutting down a room: the users kicked, the users that failed to be
 * kicked, the local aliases and an optional new room id. It maps these to and from a structure
 * through the nested $serializer. The descriptor fixes the wire names at indices 0 to 3.
 * deserialize collects the present elements in any order and records them in a four-bit mask. It
 * then builds the object through the constructor that sets nothing and gives each field either its
 * decoded value or its default. serialize mirrors this by skipping any field still at its default
 * unless defaults are requested. Each list has its own lazily built serializer.
 */
package com.raldevex.synapsectrl.data.admin;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.SyntheticDeclaration;
import unnamed.Empty;
import unnamed.SerializationFailures;
import unnamed.GeneratedDescriptor;
import unnamed.LazyFactory;
import unnamed.AnimationSpecs;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyInitMode;
import unnamed.SerializableType;
import unnamed.KeyUtils;
import unnamed.LazyValue;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.GeneratedTypeSerializer;
import unnamed.StringTypeSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@SerializableType
public final class ShutdownRoom {
    public static final Companion Companion = new Companion();

    public static KSerializer<ShutdownRoom> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created property serializers; null where a property uses a fixed serializer.
    public static final LazyValue[] serializers;
    /**
     * Null when the input lacks new_room_id. A null value is omitted on output unless defaults are
     * encoded.
     */
    public String newRoomId;
    /**
     * Defaults to Empty.INSTANCE. Both constructors' callers leave it non-null, and hashCode
     * depends on that.
     */
    public List kickedUsers;
    public List failedToKickUsers;
    public List localAliases;

    /**
     * Sets the same defaults that deserialize uses for missing elements: the three lists share
     * Empty.INSTANCE and newRoomId is null.
     */
    public ShutdownRoom() {
        List empty = Empty.INSTANCE;
        kickedUsers = empty;
        failedToKickUsers = empty;
        localAliases = empty;
        newRoomId = null;
    }

    // Leaves every field unset; the serializer fills them in.
    public ShutdownRoom(int i) {
    }

    /**
     * Stateless singleton. Its static block fixes the element order once for all calls.
     */
    @SyntheticDeclaration
    public static final class $serializer implements GeneratedTypeSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Four elements whose addElement order gives the indices: kicked_users 0,
            // failed_to_kick_users 1, local_aliases 2, new_room_id 3. The index branches below
            // depend on this order.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.ShutdownRoom", $serializer, 4);
            generatedDescriptor.addElement("kicked_users", true);
            generatedDescriptor.addElement("failed_to_kick_users", true);
            generatedDescriptor.addElement("local_aliases", true);
            generatedDescriptor.addElement("new_room_id", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazySerializers = ShutdownRoom.serializers;
            // The first three slots come from their lazy holders, which are built on first call.
            // The fourth slot wraps the string serializer with AnimationSpecs.nullable, because
            // the serializers array holds null at index 3.
            return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), (KSerializer) lazySerializers[1].getValue(), (KSerializer) lazySerializers[2].getValue(), AnimationSpecs.nullable(StringTypeSerializer.INSTANCE)};
        }

        @Override
        public final ShutdownRoom deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            LazyValue[] lazySerializers = ShutdownRoom.serializers;
            // Each local starts null and is passed back as the previous value, so a repeated key
            // sees what was read earlier.
            String str = null;
            List list = null;
            List list2 = null;
            List list3 = null;
            // One bit per property found in the input.
            int i = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Each index sets its own bit: 1, 2, 4 and 8 for indices 0 to 3.
                    i |= 1;
                    list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                } else if (index == 1) {
                    i |= 2;
                    list2 = (List) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), list2);
                } else if (index == 2) {
                    i |= 4;
                    list3 = (List) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), list3);
                } else {
                    if (index != 3) {
                        // An index outside 0..3 goes to unknownField, and no object is built.
                        SerializationFailures.unknownField(index);
                        return null;
                    }
                    i |= 8;
                    str = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringTypeSerializer.INSTANCE, str);
                }
            }
            composite.endStructure(serialDescriptor);
            // The int constructor sets nothing, so every field must be assigned below. Leaving one
            // out would leave a list null, which would break hashCode. For example, input holding
            // only kicked_users and new_room_id gives i = 1|8 = 9, so failedToKickUsers and
            // localAliases become Empty.INSTANCE.
            ShutdownRoom shutdownRoom = new ShutdownRoom(0);
            if ((i & 1) == 0) {
                shutdownRoom.kickedUsers = Empty.INSTANCE;
            } else {
                shutdownRoom.kickedUsers = list;
            }
            if ((i & 2) == 0) {
                shutdownRoom.failedToKickUsers = Empty.INSTANCE;
            } else {
                shutdownRoom.failedToKickUsers = list2;
            }
            if ((i & 4) == 0) {
                shutdownRoom.localAliases = Empty.INSTANCE;
            } else {
                shutdownRoom.localAliases = list3;
            }
            if ((i & 8) == 0) {
                shutdownRoom.newRoomId = null;
            } else {
                shutdownRoom.newRoomId = str;
            }
            return shutdownRoom;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ShutdownRoom shutdownRoom) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            LazyValue[] lazySerializers = ShutdownRoom.serializers;
            // The format is asked again for each property. When it declines defaults, a list equal
            // to Empty.INSTANCE is not written.
            boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(serialDescriptor, 0);
            List list = shutdownRoom.kickedUsers;
            if (shouldEncodeElementDefault || !KeyUtils.areEqual(list, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
            }
            boolean shouldEncodeElementDefault2 = composite.shouldEncodeElementDefault(serialDescriptor, 1);
            List list2 = shutdownRoom.failedToKickUsers;
            if (shouldEncodeElementDefault2 || !KeyUtils.areEqual(list2, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), list2);
            }
            boolean shouldEncodeElementDefault3 = composite.shouldEncodeElementDefault(serialDescriptor, 2);
            List list3 = shutdownRoom.localAliases;
            if (shouldEncodeElementDefault3 || !KeyUtils.areEqual(list3, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), list3);
            }
            String str = shutdownRoom.newRoomId;
            // A null newRoomId is written only when defaults are requested. Otherwise the key is
            // absent, and decoding restores null.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || str != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, StringTypeSerializer.INSTANCE, str);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge overload that casts to ShutdownRoom and delegates to the typed serialize.
            serialize(encoder, (ShutdownRoom) obj);
        }
    }

    /**
     * Compares the three lists and then newRoomId in descriptor order, and stops at the first
     * mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShutdownRoom)) {
            return false;
        }
        ShutdownRoom shutdownRoom = (ShutdownRoom) obj;
        if (!KeyUtils.areEqual(this.kickedUsers, shutdownRoom.kickedUsers)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.failedToKickUsers, shutdownRoom.failedToKickUsers)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.localAliases, shutdownRoom.localAliases)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.newRoomId, shutdownRoom.newRoomId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the hashes in field order with a multiplier of 31, and a null newRoomId adds 0.
        // For example, list hashes of 1, 1 and 1 with no room id give ((1*31+1)*31+1)*31 = 30783.
        int hashCode = this.kickedUsers.hashCode() * 31;
        int hashCode2 = (this.failedToKickUsers.hashCode() + hashCode) * 31;
        int hashCode3 = (this.localAliases.hashCode() + hashCode2) * 31;
        String str = this.newRoomId;
        return hashCode3 + (str == null ? 0 : str.hashCode());
    }

    /**
     * Produces ShutdownRoom(kickedUsers=…, failedToKickUsers=…, localAliases=…, newRoomId=…) in
     * field order.
     */
    public final String toString() {
        List list = this.kickedUsers;
        List list2 = this.failedToKickUsers;
        List list3 = this.localAliases;
        String str = this.newRoomId;
        StringBuilder sb = new StringBuilder("ShutdownRoom(kickedUsers=");
        sb.append(list);
        sb.append(", failedToKickUsers=");
        sb.append(list2);
        sb.append(", localAliases=");
        sb.append(list3);
        sb.append(", newRoomId=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        LazyThreadSafetyMode mode = LazyInitMode.PUBLICATION;
        // The three lists each get their own PUBLICATION-mode lazy holder. The trailing null is
        // newRoomId's slot, which uses the fixed string serializer instead.
        serializers = new LazyValue[]{LazyFactory.create(mode, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), LazyFactory.create(mode, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), LazyFactory.create(mode, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null};
    }
}
