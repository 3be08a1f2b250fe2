/*
 * Holds one page of a destinations listing (the list itself, an optional next_token and a total
 * count) and serializes it with kotlinx.serialization. The list's serializer comes from the
 * class-level serializers array. Its slot 0 is one lazily created value shared by
 * childSerializers, serialize and deserialize, while the other slots are null because those
 * elements use fixed serializers. The defaults are Empty.LIST, null and 0. They are left out on
 * write unless the encoder asks for defaults, and restored on read when an element is absent.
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
import unnamed.GeneratedClassSerializer;
import unnamed.GeneratedDescriptor;
import unnamed.HiddenDeclaration;
import unnamed.KeyUtils;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import unnamed.LongValueSerializer;
import unnamed.SerializableModel;
import unnamed.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class Destinations {
    public static final Companion Companion = new Companion();

    public static KSerializer<Destinations> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Indices line up with descriptor elements. Slot 0 is resolved on its first getValue call
     * rather than at class load, and slots 1 and 2 are null because nextToken and total use
     * StringValueSerializer and LongValueSerializer directly.
     */
    public final static LazyValue[] serializers = {Lazies.lazy(LazyMode
            .PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(Destination.Companion.serializer())), null, null};
    /**
     * Set to Empty.LIST when absent on read; hashCode dereferences it, so it must not be null
     * there.
     */
    public List<Destination> destinations;
    public String nextToken;
    public long total;

    @HiddenDeclaration
    public static final class $serializer implements GeneratedClassSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 0;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The 3 must match the three addElement calls below and the three serializers returned
            // by childSerializers.
            GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.Destinations", serializer, 3);
            serialDescriptor.addElement("destinations", true);
            serialDescriptor.addElement("next_token", true);
            serialDescriptor.addElement("total", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order must match descriptor indices. Slot 1 is wrapped with AnimationSpecs.nullable
            // because nextToken may hold null.
            KSerializer[] result =
                    new KSerializer[]{
                            (KSerializer) serializers[0].getValue(),
                            AnimationSpecs.nullable(StringValueSerializer.INSTANCE),
                            LongValueSerializer.INSTANCE
                    };
            return result;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        public void serialize(Encoder encoder, Destinations value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder encodingHelper = encoder.beginStructure(serialDescriptor);
            // A list equal to Empty.LIST is left out unless the encoder wants defaults.
            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 0))
                    || !KeyUtils.areEqual(value.destinations, Empty.LIST)) {
                // Uses the same lazy serializer as childSerializers and deserialize, so all three
                // agree on the list format.
                encodingHelper.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.destinations);
            }

            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 1))
                    || value.nextToken != null) {
                encodingHelper.encodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, value.nextToken);
            }

            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 2))
                    || value.total != 0L) {
                encodingHelper.encodeLongElement(serialDescriptor, 2, value.total);
            }

            encodingHelper.endStructure(serialDescriptor);
        }

        @Override
        public Destinations deserialize(Decoder decoder) {
            Destinations result;
            boolean reading;
            // bit i is set once element i has been read
            int readMask = 0;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            reading = true;
            // Held as Object so each can be passed back as the previous value on a repeated
            // element; they are cast only when result is built.
            Object destinations = null, nextToken = null;
            long total = 0L;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The prior destinations value goes back in, so a repeated destinations
                        // element sees what was decoded before.
                        destinations = input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), destinations);
                        readMask |= 1;
                        break;
                    case 1:
                        nextToken = input.decodeNullableSerializableElement(descriptor, 1, StringValueSerializer.INSTANCE, nextToken);
                        readMask |= 2;
                        break;
                    case 2:
                        total = input.decodeLongElement(descriptor, 2);
                        readMask |= 4;
                        break;
                    default:
                        // An index outside 0 to 2 is passed to SerializationErrors.unknownField,
                        // and deserialize returns null.
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }

            input.endStructure(descriptor);

            result = new Destinations();
            // For example, an input holding only total=5 sets readMask to 4, giving destinations
            // Empty.LIST, nextToken null and total 5.
            if ((readMask & 1) == 0) result.destinations = Empty.LIST;
            else result.destinations = (List) destinations;

            if ((readMask & 2) == 0) result.nextToken = null;
            else result.nextToken = (String) nextToken;

            if ((readMask & 4) == 0) result.total = 0L;
            else result.total = total;

            // Keeps the field stores above from being reordered past the later store that hands
            // result to another thread.
            VarHandle.storeStoreFence();

            return result;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Destinations) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public String toString() {
        List destinations = this.destinations;
        String nextToken = this.nextToken;
        long total = this.total;
        return "Destinations(destinations=" + destinations + ", nextToken=" + nextToken + ", total=" + total + ")";
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31, and a null nextToken adds 0. For example,
        // with destinations hash h, nextToken null and total 5, the result is (h*31+0)*31+5.
        int hash = this.destinations.hashCode() * 31;
        int tokenHash = this.nextToken == null ? 0 : this.nextToken.hashCode();
        hash += tokenHash;
        hash *= 31;
        hash += Long.hashCode(this.total);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Destinations))
            return false;

        Destinations that = (Destinations) other;
        // KeyUtils.areEqual is used for the list and the token, and total is compared by value;
        // all three must match.
        if (!KeyUtils.areEqual(this.destinations, that.destinations))
            return false;
        else return (KeyUtils.areEqual(this.nextToken, that.nextToken)) && (this.total
                == that.total);
    }
}
