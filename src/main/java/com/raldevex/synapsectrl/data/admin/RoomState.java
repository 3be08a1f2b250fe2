/*
 * Wraps one state list for a room and maps it to and from a structure whose only element is named
 * state, through the nested $serializer. deserialize loops over the decoder's element indices and
 * accepts only index 0. When that element never appears it falls back to Empty.INSTANCE. serialize
 * writes the list only when it differs from that empty default, or when the format asks for
 * defaults. The list's serializer is held lazily in the shared serializers array and built on
 * first use.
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
import unnamed.LazyInitMode;
import unnamed.SerializableType;
import unnamed.KeyUtils;
import unnamed.LazyValue;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.GeneratedTypeSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.json.JsonObject;

@SerializableType
public final class RoomState {
    public static final Companion Companion = new Companion();

    public static KSerializer<RoomState> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created property serializers.
    public static final LazyValue[] serializers;
    /**
     * Never null after deserialize. hashCode dereferences it without a null check, so it must stay
     * non-null.
     */
    public List<JsonObject> state;

    /**
     * Stateless singleton, whose descriptor is built once in the static block.
     */
    @SyntheticDeclaration
    public static final class $serializer implements GeneratedTypeSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One element at index 0. Renaming "state" changes the wire key that is read and
            // written.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.RoomState", $serializer, 1);
            generatedDescriptor.addElement("state", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The first call here triggers creation of the lazy list serializer.
            return new KSerializer[]{(KSerializer) RoomState.serializers[0].getValue()};
        }

        @Override
        public final RoomState deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            LazyValue[] lazySerializers = RoomState.serializers;
            boolean reading = true;
            // Set when the property was found in the input.
            int i = 0;
            // Starts null and is passed back as the previous value, so a repeated state key sees
            // the earlier list.
            List list = null;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Any index other than 0 goes to unknownField, and no object is returned.
                    if (index != 0) {
                        SerializationFailures.unknownField(index);
                        return null;
                    }
                    i |= 1;
                    list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                }
            }
            // The structure is closed before the result is built, so every element has already
            // been consumed.
            composite.endStructure(serialDescriptor);
            RoomState roomState = new RoomState();
            // Bit 1 records whether state was present. An empty structure leaves i at 0, so state
            // becomes Empty.INSTANCE instead of null.
            if ((i & 1) == 0) {
                roomState.state = Empty.INSTANCE;
            } else {
                roomState.state = list;
            }
            return roomState;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RoomState roomState) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            LazyValue[] lazySerializers = RoomState.serializers;
            // When the format does not ask for defaults, a list equal to Empty.INSTANCE is
            // omitted. Decoding that output then restores the same empty default.
            boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(serialDescriptor, 0);
            List list = roomState.state;
            if (shouldEncodeElementDefault || !KeyUtils.areEqual(list, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge overload that casts to RoomState and delegates to the typed serialize.
            serialize(encoder, (RoomState) obj);
        }
    }

    /**
     * Two instances are equal when their state lists match under KeyUtils.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomState)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.state, ((RoomState) obj).state)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Returns the list's own hash, which is consistent with equals because equality depends
        // only on state.
        return this.state.hashCode();
    }

    public final String toString() {
        // Produces RoomState(state=…) using the list's toString.
        return "RoomState(state=" + this.state + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // A single PUBLICATION-mode lazy holder serves index 0.
        serializers = new LazyValue[]{LazyFactory.create(LazyInitMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(JsonObject.Companion.serializer()))};
    }
}
