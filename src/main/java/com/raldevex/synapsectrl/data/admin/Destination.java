/*
 * Holds one destination's delivery state (its name, two retry timestamps or intervals, an optional
 * failure timestamp and an optional last successful stream ordering) and turns it to and from
 * kotlinx.serialization data under snake_case keys. The nested $serializer builds one descriptor
 * in its static block. childSerializers, serialize and deserialize all address elements by the
 * index order fixed there, from 0 for destination to 4 for last_successful_stream_ordering. On
 * write, fields at their defaults ("", 0, null) are skipped unless the encoder asks for defaults,
 * and on read, absent elements get those same defaults back. Companion.serializer returns the
 * shared serializer instance.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.GeneratedClassSerializer;
import unnamed.GeneratedDescriptor;
import unnamed.HashCodes;
import unnamed.HiddenDeclaration;
import unnamed.KeyUtils;
import unnamed.LongValueSerializer;
import unnamed.SerializableModel;
import unnamed.SerializationErrors;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class Destination {
    public static final Companion Companion = new Companion();

    public static KSerializer<Destination> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Set to "" by deserialize when the element is absent; hashCode dereferences it, so it must
     * not be null there.
     */
    public String destination;
    public long retryLastTs;
    public long retryInterval;
    /**
     * Null when no failure is recorded; isFailing also depends on it.
     */
    public Long failureTs;
    public Long lastSuccessfulStreamOrdering;

    /**
     * Both conditions are needed. For example, failureTs=1000 with retryLastTs=0 gives false, and
     * failureTs=null with retryLastTs=500 also gives false.
     */
    public final boolean isFailing() {
        return (failureTs != null) && (retryLastTs > 0);
    }

    @HiddenDeclaration
    public static final class $serializer implements GeneratedClassSerializer {
        /**
         * The only instance, because the constructor is private; Companion.serializer returns it.
         */
        public static final $serializer INSTANCE;
        public static final int $stable = 0;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The 5 is the element count, and it must match the five addElement calls and the
            // array size in childSerializers. Every element is added with true, and the code below
            // treats each one as optional with a default.
            GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.Destination", serializer, 5);
            // These names are the keys on the wire, and their order here fixes indices 0 to 4 used
            // by serialize and deserialize.
            serialDescriptor.addElement("destination", true);
            serialDescriptor.addElement("retry_last_ts", true);
            serialDescriptor.addElement("retry_interval", true);
            serialDescriptor.addElement("failure_ts", true);
            serialDescriptor.addElement("last_successful_stream_ordering", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Slot order mirrors the descriptor indices. Slots 3 and 4 go through
            // AnimationSpecs.nullable because failureTs and lastSuccessfulStreamOrdering are Long
            // objects that may hold null.
            KSerializer[] serializers = new KSerializer[5];
            serializers[0] = StringValueSerializer.INSTANCE;
            serializers[1] = LongValueSerializer.INSTANCE;
            serializers[2] = LongValueSerializer.INSTANCE;
            serializers[3] = AnimationSpecs.nullable(LongValueSerializer.INSTANCE);
            serializers[4] = AnimationSpecs.nullable(LongValueSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        public void serialize(Encoder encoder, Destination value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder encodingHelper = encoder.beginStructure(serialDescriptor);
            // Each element is written when the encoder wants defaults or the value differs from
            // its default. Otherwise, for example, destination="" leaves no destination key in the
            // output.
            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 0))
                    || (!KeyUtils.areEqual(value.destination, ""))) {
                encodingHelper.encodeStringElement(serialDescriptor, 0, value.destination);
            }

            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 1))
                    || (value.retryLastTs != 0L)) {
                encodingHelper.encodeLongElement(serialDescriptor, 1, value.retryLastTs);
            }

            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 2))
                    || (value.retryInterval != 0L)) {
                encodingHelper.encodeLongElement(serialDescriptor, 2, value.retryInterval);
            }

            // A null failureTs is skipped unless defaults are requested. In that case the null
            // goes through the nullable element path, not encodeLongElement.
            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 3))
                    || (value.failureTs != null)) {
                encodingHelper.encodeNullableSerializableElement(serialDescriptor, 3, LongValueSerializer.INSTANCE, value.failureTs);
            }

            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 4))
                    || (value.lastSuccessfulStreamOrdering != null)) {
                encodingHelper.encodeNullableSerializableElement(serialDescriptor, 4, LongValueSerializer.INSTANCE, value.lastSuccessfulStreamOrdering);
            }

            // Must come after all element writes, so that the structure closes only once every
            // field is written.
            encodingHelper.endStructure(serialDescriptor);
        }

        @Override
        public Destination deserialize(Decoder decoder) {
            boolean decodeSequentially;
            // bit i is set once element i has been read
            int atleasttwo = 0;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);

            decodeSequentially = true;
            long b = 0L, c = 0L;
            Long d = null, e = null;
            String a = null;

            // Elements may arrive in any order, and each index is handled as it comes until
            // decodeElementIndex returns -1.
            while (decodeSequentially) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decodeSequentially = false;
                        break;
                    case 0:
                        a = input.decodeStringElement(descriptor, 0);
                        atleasttwo |= 1;
                        break;
                    case 1:
                        b = input.decodeLongElement(descriptor, 1);
                        atleasttwo |= 2;
                        break;
                    case 2:
                        c = input.decodeLongElement(descriptor, 2);
                        atleasttwo |= 4;
                        break;
                    case 3:
                        // The previous d is passed back in as the old value, so a repeated
                        // failure_ts element sees what was decoded before.
                        d = (Long) input.decodeNullableSerializableElement(descriptor, 3,
                                LongValueSerializer.INSTANCE, d);
                        atleasttwo |= 8;
                        break;
                    case 4:
                        e = (Long) input.decodeNullableSerializableElement(descriptor, 4,
                                LongValueSerializer.INSTANCE, e);
                        atleasttwo |= 16;
                        break;
                    // An index outside 0 to 4 goes to SerializationErrors.unknownField, and
                    // deserialize returns null.
                    default:
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }

            // Called only after the loop ends on -1, once every element has been read.
            input.endStructure(descriptor);

            Destination result = new Destination();

            // Each bit chooses between the decoded value and the default. For example, an input
            // holding only retry_interval=30000 sets the mask to 4, giving destination "",
            // retryLastTs 0, retryInterval 30000 and both Longs null.
            if ((atleasttwo & 1) == 0) result.destination = "";
            else result.destination = a;

            if ((atleasttwo & 2) == 0) result.retryLastTs = 0L;
            else result.retryLastTs = b;

            if ((atleasttwo & 4) == 0) result.retryInterval = 0L;
            else result.retryInterval = c;

            // An explicit null failure_ts sets bit 8 with d still null, so the result matches an
            // absent element.
            if ((atleasttwo & 8) == 0) result.failureTs = null;
            else result.failureTs = d;

            if ((atleasttwo & 16) == 0)
                result.lastSuccessfulStreamOrdering = null;
            else result.lastSuccessfulStreamOrdering = e;

            // Keeps the field stores above from being reordered past later stores, such as the one
            // that hands result to another thread.
            VarHandle.storeStoreFence();

            return result;
        }


        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Entry point for callers holding an Object; passing anything but a Destination fails the
         * cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Destination) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares all five fields in declaration order and returns false at the first difference;
        // reference fields go through KeyUtils.areEqual.
        if (this == other) return true;

        if (!(other instanceof Destination)) return false;

        Destination that = (Destination) other;
        if (!KeyUtils.areEqual(this.destination, that.destination)) {
            return false;
        } else if (this.retryLastTs != that.retryLastTs) {
            return false;
        } else if (this.retryInterval != that.retryInterval) {
            return false;
        } else if (!KeyUtils.areEqual(this.failureTs, that.failureTs)) {
            return false;
        } else
            return KeyUtils.areEqual(this.lastSuccessfulStreamOrdering, that.lastSuccessfulStreamOrdering);
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31, and the two longs are folded in through
        // HashCodes.addLong.
        int destinationHash = this.destination.hashCode();
        int hash = HashCodes.addLong(this.retryLastTs, destinationHash * 31, 31);
        hash = HashCodes.addLong(this.retryInterval, hash, 31);
        // A null failureTs adds 0, so a null and a missing failure time hash alike.
        int failureHash = this.failureTs == null ? 0 : this.failureTs.hashCode();

        hash = (hash + failureHash) * 31;
        // The last field is added without a further multiply by 31; a null
        // lastSuccessfulStreamOrdering leaves the running hash unchanged.
        return (this.lastSuccessfulStreamOrdering == null) ? hash : this.lastSuccessfulStreamOrdering.hashCode() + hash;
    }

    @Override
    public String toString() {
        String destination = this.destination;
        long retryLastTs = this.retryLastTs;
        long retryInterval = this.retryInterval;
        Long failureTs = this.failureTs;
        Long lastSuccessfulStreamOrdering = this.lastSuccessfulStreamOrdering;
        // Null Longs print as "null", so the output shows absent optional values.
        return "Destination(destination=" + destination + ", retryLastTs=" + retryLastTs + ", retryInterval=" + retryInterval + ", failureTs=" + failureTs + ", lastSuccessfulStreamOrdering=" + lastSuccessfulStreamOrdering + ")";
    }
}
