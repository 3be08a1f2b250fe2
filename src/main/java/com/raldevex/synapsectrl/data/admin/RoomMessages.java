/*
 * Holds one page of room messages, made of a chunk list and optional start and end strings, and
 * converts it to and from a structured format through the nested $serializer. The descriptor fixes
 * the wire names and their indices: chunk is 0, start is 1 and end is 2. deserialize reads
 * elements in any order, records which ones appeared in a bit mask, and fills the absent ones with
 * defaults. serialize leaves out any property still at its default unless the format asks for
 * defaults, so decoding that output yields those same defaults again. The list serializer comes
 * from the shared lazy serializers array and is built on first use.
 */
package com.raldevex.synapsectrl.data.admin;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.SyntheticDeclaration;
import unnamed.Empty;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import unnamed.GeneratedTypeSerializer;
import unnamed.StringTypeSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ComposerHashing;
import kotlinx.serialization.json.JsonObject;

@SerializableType
public final class RoomMessages {
    /**
     * Gives callers access to the singleton serializer through serializer().
     */
    public static final Companion Companion = new Companion();

    public static KSerializer<RoomMessages> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created property serializers; null where a property uses a fixed serializer.
    public static final LazyValue[] serializers;
    /**
     * Null when the input lacks start. A null value is left out on output unless defaults are
     * encoded.
     */
    public String end;
    public String start;
    /**
     * Never null after deserialize, because a missing chunk becomes Empty.INSTANCE. hashCode
     * dereferences it directly, so callers must not set it to null.
     */
    public List<JsonObject> chunk;

    /**
     * Stateless singleton. The static block builds the descriptor once, so every call shares the
     * same element order.
     */
    @SyntheticDeclaration
    public static final class $serializer implements GeneratedTypeSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The order of the addElement calls sets the indices 0, 1 and 2 that deserialize and
            // serialize branch on. Reordering them would change which field each index fills.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.RoomMessages", $serializer, 3);
            generatedDescriptor.addElement("chunk", true);
            generatedDescriptor.addElement("start", true);
            generatedDescriptor.addElement("end", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 0 comes from the lazy holder and is built on the first call. The string slots
            // of the serializers array are null, so both strings use the fixed string serializer
            // wrapped by AnimationSpecs.nullable.
            KSerializer kSerializer = (KSerializer) RoomMessages.serializers[0].getValue();
            StringTypeSerializer stringSerializer = StringTypeSerializer.INSTANCE;
            // The array order must match the descriptor indices: chunk, start, end.
            return new KSerializer[]{kSerializer, AnimationSpecs.nullable(stringSerializer), AnimationSpecs.nullable(stringSerializer)};
        }

        @Override
        public final RoomMessages deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            LazyValue[] lazySerializers = RoomMessages.serializers;
            // One bit per property found in the input.
            int i = 0;
            // Each local starts null and is passed back as the previous value. If a key repeats,
            // the decoder sees the earlier value and the last read wins.
            List list = null;
            String str = null;
            String str2 = null;
            boolean reading = true;
            while (reading) {
                // An index of -1 ends the structure. Any other index refers to the descriptor's
                // element order.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    i |= 1;
                    list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                } else if (index == 1) {
                    i |= 2;
                    str = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringTypeSerializer.INSTANCE, str);
                } else {
                    if (index != 2) {
                        // An index outside 0..2 goes to unknownField, and no object is built.
                        SerializationFailures.unknownField(index);
                        return null;
                    }
                    i |= 4;
                    str2 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringTypeSerializer.INSTANCE, str2);
                }
            }
            // The structure must be closed after the loop and before the object is assembled.
            composite.endStructure(serialDescriptor);
            RoomMessages roomMessages = new RoomMessages();
            // The mask decides between the decoded value and the default. For example, input
            // holding only start gives i == 2, so chunk becomes Empty.INSTANCE, end becomes null
            // and start keeps its value.
            if ((i & 1) == 0) {
                roomMessages.chunk = Empty.INSTANCE;
            } else {
                roomMessages.chunk = list;
            }
            if ((i & 2) == 0) {
                roomMessages.start = null;
            } else {
                roomMessages.start = str;
            }
            if ((i & 4) == 0) {
                roomMessages.end = null;
            } else {
                roomMessages.end = str2;
            }
            return roomMessages;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RoomMessages roomMessages) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            LazyValue[] lazySerializers = RoomMessages.serializers;
            // For each property, the format is asked whether to write defaults. When it says no, a
            // chunk equal to Empty.INSTANCE or a null string is not written at all.
            boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(serialDescriptor, 0);
            List list = roomMessages.chunk;
            if (shouldEncodeElementDefault || !KeyUtils.areEqual(list, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
            }
            String str = roomMessages.start;
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringTypeSerializer.INSTANCE, str);
            }
            String str2 = roomMessages.end;
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || str2 != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringTypeSerializer.INSTANCE, str2);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge overload for the untyped interface. It casts and delegates, so a wrong
            // argument type fails at the cast.
            serialize(encoder, (RoomMessages) obj);
        }
    }

    /**
     * Compares chunk, start and end in that order with KeyUtils.areEqual, and stops at the first
     * mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomMessages)) {
            return false;
        }
        RoomMessages roomMessages = (RoomMessages) obj;
        if (!KeyUtils.areEqual(this.chunk, roomMessages.chunk)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.start, roomMessages.start)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.end, roomMessages.end)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the field hashes with a multiplier of 31, and a null string adds 0. For
        // example, a chunk hash of 1 with start and end both null gives (1*31+0)*31+0 = 961.
        int hashCode = this.chunk.hashCode() * 31;
        String str = this.start;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.end;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * Produces RoomMessages(chunk=…, start=…, end=…). The last part is added through
     * ComposerHashing.appendAndBuild.
     */
    public final String toString() {
        List list = this.chunk;
        String str = this.start;
        String str2 = this.end;
        StringBuilder sb = new StringBuilder("RoomMessages(chunk=");
        sb.append(list);
        sb.append(", start=");
        sb.append(str);
        sb.append(", end=");
        return ComposerHashing.appendAndBuild(sb, str2, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // PUBLICATION mode is used for the lazy holder. The two null entries are the string
        // properties, which need no lazy serializer.
        LazyThreadSafetyMode mode = LazyInitMode.PUBLICATION;
        serializers = new LazyValue[]{LazyFactory.create(mode, () -> BuiltinSerializersKt.ListSerializer(JsonObject.Companion.serializer())), null, null};
    }
}
