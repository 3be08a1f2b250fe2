/*
 * Carries the state of a delete job: its delete id, room id, status string, an optional error, and
 * a nested ShutdownRoom. These map to the keys delete_id, room_id, status, error and shutdown_room
 * at indexes 0 to 4. The single $serializer reads the keys in any order and tracks the ones it has
 * seen in a five-bit mask. After the loop it uses that mask to fall back to "", null or a freshly
 * built ShutdownRoom for each missing field. serialize omits each field equal to that same
 * fallback unless k0 returns true. isFinished reads only the status field.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GeneratedMarker;
import unnamed.GeneratedSerializer;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.SerializationHelper;
import unnamed.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DeleteStatus {
    public static final Companion Companion = new Companion();

    public static KSerializer<DeleteStatus> serializer() {
        return $serializer.INSTANCE;
    }
    public String deleteId;
    public String roomId;
    /**
     * Compared against "complete" and "failed" by isFinished.
     */
    public String status;
    /**
     * The only field the input may set to null; it is also null when absent.
     */
    public String error;
    /**
     * Decoded with ShutdownRoom.$serializer, and replaced by a new ShutdownRoom() when the key is
     * missing.
     */
    public ShutdownRoom shutdownRoom;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count of 5 and the order of the addElement calls set the indexes 0 to 4
            // used in both directions.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.DeleteStatus", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("delete_id", true);
            pluginGeneratedSerialDescriptor.addElement("room_id", true);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.addElement("error", true);
            pluginGeneratedSerialDescriptor.addElement("shutdown_room", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Positions line up with the descriptor; only the error slot is wrapped by
            // AnimationSpecs.nullable, and the last slot reuses ShutdownRoom's own serializer.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, AnimationSpecs.nullable(stringSerializer), ShutdownRoom.$serializer.INSTANCE};
        }

        @Override
        public final DeleteStatus deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // one bit per element found in the input
            int mask = 0;
            String deleteId = null;
            String roomId = null;
            String status = null;
            String error = null;
            ShutdownRoom shutdownRoom = null;
            // Each pass handles one key and ORs a distinct bit into mask: 1, 2, 4, 8 or 16 for
            // indexes 0 to 4.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deleteId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    roomId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    status = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    // Passes the value read so far as the previous value, which is null unless
                    // error appeared earlier in the same input.
                    error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, error);
                    mask |= 8;
                } else if (index == 4) {
                    // Nested object decoded with ShutdownRoom's serializer, again passing the
                    // value decoded so far.
                    shutdownRoom = (ShutdownRoom) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, ShutdownRoom.$serializer.INSTANCE, shutdownRoom);
                    mask |= 16;
                } else {
                    // Any index outside 0 to 4 and not -1 goes to throwUnknownField.
                    SerializationHelper.throwUnknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            DeleteStatus deleteStatus = new DeleteStatus();
            // Example: input with only status "complete" gives mask 4, so deleteId and roomId
            // become "", status becomes "complete", error becomes null and shutdownRoom becomes a
            // new ShutdownRoom.
            if ((mask & 1) == 0) {
                deleteStatus.deleteId = "";
            } else {
                deleteStatus.deleteId = deleteId;
            }
            if ((mask & 2) == 0) {
                deleteStatus.roomId = "";
            } else {
                deleteStatus.roomId = roomId;
            }
            if ((mask & 4) == 0) {
                deleteStatus.status = "";
            } else {
                deleteStatus.status = status;
            }
            if ((mask & 8) == 0) {
                deleteStatus.error = null;
            } else {
                deleteStatus.error = error;
            }
            if ((mask & 16) == 0) {
                deleteStatus.shutdownRoom = new ShutdownRoom();
            } else {
                deleteStatus.shutdownRoom = shutdownRoom;
            }
            // Orders all five field stores before any later store that publishes the object.
            VarHandle.storeStoreFence();
            return deleteStatus;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DeleteStatus value) {
            ShutdownRoom shutdownRoom = value.shutdownRoom;
            String error = value.error;
            String status = value.status;
            String roomId = value.roomId;
            String deleteId = value.deleteId;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The three required strings are each written when k0 returns true or when they differ
            // from "", which matches the fallback deserialize uses.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !ObjectUtils.areEqual(deleteId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, deleteId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !ObjectUtils.areEqual(roomId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, roomId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !ObjectUtils.areEqual(status, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, status);
            }
            // A null error is written only when k0 returns true.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || error != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, error);
            }
            // Builds a fresh ShutdownRoom on every call to compare against, so the nested object
            // is omitted only when areEqual finds it equal to that instance and k0 returns false.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !ObjectUtils.areEqual(shutdownRoom, new ShutdownRoom())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 4, ShutdownRoom.$serializer.INSTANCE, shutdownRoom);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a value that is not a DeleteStatus fails the cast.
            serialize(encoder, (DeleteStatus) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * True only for the status strings "complete" and "failed"; any other value, including "" from
     * a missing status key, gives false.
     */
    public final boolean isFinished() {
        String str = this.status;
        return ObjectUtils.areEqual(str, "complete") || ObjectUtils.areEqual(str, "failed");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteStatus)) {
            return false;
        }
        DeleteStatus deleteStatus = (DeleteStatus) obj;
        // All five fields must match through areEqual for two instances to be equal.
        if (!ObjectUtils.areEqual(this.deleteId, deleteStatus.deleteId) || !ObjectUtils.areEqual(this.roomId, deleteStatus.roomId) || !ObjectUtils.areEqual(this.status, deleteStatus.status) || !ObjectUtils.areEqual(this.error, deleteStatus.error) || !ObjectUtils.areEqual(this.shutdownRoom, deleteStatus.shutdownRoom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; only error is checked for null
        // and counts as 0 when it is null.
        int iHashCode = ((((this.deleteId.hashCode() * 31) + this.roomId.hashCode()) * 31) + this.status.hashCode()) * 31;
        String str = this.error;
        return ((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.shutdownRoom.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteStatus(deleteId=" + this.deleteId + ", roomId=" + this.roomId + ", status=" + this.status + ", error=" + this.error + ", shutdownRoom=" + this.shutdownRoom + ")";
    }
}
