/*
 * Holds a list of joined rooms and a total count, converted to and from a serialized form by the
 * nested $serializer that the Companion returns. The list serializer comes lazily from slot 0 of
 * the static serializers array, shared by childSerializers, deserialize and serialize. Decoding
 * sets bit 1 for joined_rooms and bit 2 for total as they arrive, and falls back to Empty.INSTANCE and 0
 * for missing ones. Encoding skips each field still at that fallback unless the format asks for
 * defaults.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.GeneratedCode;
import unnamed.Empty;
import unnamed.LongCodec;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.SerializationErrors;
import unnamed.LazyStatics;
import unnamed.SerializerBuiltins;
import unnamed.LazyMode;
import unnamed.Serializable;
import unnamed.KotlinEquality;
import unnamed.LazyValue;
import unnamed.ElementDecoder;
import unnamed.GeneratedSerializer;
import unnamed.ElementEncoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class JoinedRooms {
    public static final Companion Companion = new Companion();

    public static KSerializer<JoinedRooms> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created element serializers, indexed like the descriptor's elements.
    public static final LazyValue[] serializers = {LazyStatics.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null};
    /**
     * Never null after deserialize, which substitutes Empty.INSTANCE when joined_rooms is absent. hashCode
     * calls it directly, so it must be set before hashing.
     */
    public List joinedRooms;
    public long total;

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count 2 must match the l calls. joined_rooms is index 0 and total is
            // index 1, the same indices used by the seen bits and the serialize calls.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.JoinedRooms", INSTANCE, 2);
            generatedDescriptor.addElement("joined_rooms", true);
            generatedDescriptor.addElement("total", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) JoinedRooms.serializers[0].getValue(), LongCodec.INSTANCE};
        }

        @Override
        public JoinedRooms deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            ElementDecoder composite = new ElementDecoder(decoder.beginStructure(serialDescriptor));
            LazyValue[] fieldSerializers = JoinedRooms.serializers;
            long totalCount = 0;
            boolean reading = true;
            // Each set bit marks an element read from the input; unset ones take their defaults.
            int seen = 0;
            List list = null;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // -1 ends reading. Any index other than 0 or 1 goes to SerializationErrors.unknownField, and no object is
                // returned.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            SerializationErrors.unknownField(index);
                            return null;
                        }
                        totalCount = composite.decodeLongElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        // The previously read list is passed to v, so a second joined_rooms
                        // element receives it along with the new input.
                        list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) fieldSerializers[0].getValue(), list);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            JoinedRooms joinedRooms = new JoinedRooms();
            // Example: input with no elements leaves seen at 0, yielding joinedRooms = Empty.INSTANCE and
            // total = 0. Those are exactly the values serialize would omit.
            if ((seen & 1) == 0) {
                joinedRooms.joinedRooms = Empty.INSTANCE;
            } else {
                joinedRooms.joinedRooms = list;
            }
            if ((seen & 2) == 0) {
                joinedRooms.total = 0L;
            } else {
                joinedRooms.total = totalCount;
            }
            VarHandle.storeStoreFence();
            return joinedRooms;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, JoinedRooms joinedRooms) {
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder composite = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            LazyValue[] fieldSerializers = JoinedRooms.serializers;
            // Elements still at their default value are only written when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !KotlinEquality.areEqual(joinedRooms.joinedRooms, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) fieldSerializers[0].getValue(), joinedRooms.joinedRooms);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || joinedRooms.total != 0) {
                composite.encodeLongElement(serialDescriptor, 1, joinedRooms.total);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (JoinedRooms) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test runs first, so the casts happen only for JoinedRooms. The list goes
        // through KotlinEquality.areEqual and total is compared by value.
        if (!(obj instanceof JoinedRooms) || !KotlinEquality.areEqual(this.joinedRooms, ((JoinedRooms) obj).joinedRooms) || this.total != ((JoinedRooms) obj).total) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.joinedRooms.hashCode() * 31;
        long totalCount = this.total;
        // Folds total the same way as Long.hashCode, then adds 31 times the list hash. For
        // example, total 3 contributes 3.
        return ((int) (totalCount ^ (totalCount >>> 32))) + hashCode;
    }

    public final String toString() {
        List list = this.joinedRooms;
        long totalCount = this.total;
        StringBuilder sb = new StringBuilder("JoinedRooms(joinedRooms=");
        sb.append(list);
        sb.append(", total=");
        sb.append(totalCount);
        sb.append(")");
        return sb.toString();
    }
}
