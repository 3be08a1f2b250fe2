/*
 * Holds a device listing (a list of devices and a total count) and serializes it with
 * kotlinx.serialization under the keys devices and total. The nested $serializer keeps one
 * descriptor, and its methods address elements by index, with 0 for devices and 1 for total. The
 * list serializer is taken from slot 0 of the lazy serializers array by childSerializers,
 * serialize and deserialize alike. On write, elements at their defaults (Empty.LIST and 0) are
 * skipped unless the encoder asks for defaults. On read, absent elements are given those defaults
 * back.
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
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class DeviceList {
    public static final Companion Companion = new Companion();

    public static KSerializer<DeviceList> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Slot 0 is resolved on its first getValue call, and slot 1 is null because total uses
     * LongValueSerializer directly. Indices match the descriptor elements.
     */
    public final static LazyValue[] serializers = {Lazies.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(AdminDevice.Companion.serializer())), null};
    /**
     * Set to Empty.LIST when absent on read; hashCode dereferences it, so it must not be null
     * there.
     */
    public List devices;
    public long total;

    @HiddenDeclaration
    public static final class $serializer implements GeneratedClassSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 0;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The 2 must match the two addElement calls below and the array built in
            // childSerializers.
            GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.DeviceList", serializer, 2);
            serialDescriptor.addElement("devices", true);
            serialDescriptor.addElement("total", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Slot 0 is the lazily resolved list serializer and slot 1 is for total, in descriptor
            // order.
            KSerializer[] result = new KSerializer[]{(KSerializer) serializers[0].getValue(), LongValueSerializer.INSTANCE};
            return result;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        public void serialize(Encoder encoder, DeviceList value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder encodingHelper = encoder.beginStructure(serialDescriptor);
            // A devices list equal to Empty.LIST is left out unless the encoder wants defaults.
            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 0))
                    || (!KeyUtils.areEqual(value.devices, Empty.LIST))) {
                encodingHelper.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.devices);
            }

            // A total of 0 is left out under the same rule, and deserialize turns the missing
            // element back into 0.
            if ((encodingHelper.shouldEncodeElementDefault(serialDescriptor, 1))
                    ||
                    value.total != 0L) {
                encodingHelper.encodeLongElement(serialDescriptor, 1, value.total);
            }

            encodingHelper.endStructure(serialDescriptor);
        }

        @Override
        public DeviceList deserialize(Decoder decoder) {
            DeviceList result;
            boolean reading;
            // bit i is set once element i has been read
            int readMask = 0;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            reading = true;
            // Held as Object so it can be passed back as the previous value on a repeated element;
            // it is cast to List when result is built.
            Object devices = null;
            long total = 0L;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The prior devices value goes back in, so a repeated devices element sees
                        // what was decoded before.
                        devices = input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), devices);
                        readMask |= 1;
                        break;
                    case 1:
                        total = input.decodeLongElement(descriptor, 1);
                        readMask |= 2;
                        break;
                    default:
                        // Any index other than 0, 1 or -1 goes to
                        // SerializationErrors.unknownField, and deserialize returns null.
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }

            input.endStructure(descriptor);

            result = new DeviceList();
            // For example, an input holding only devices sets readMask to 1, so total stays at its
            // default of 0.
            if ((readMask & 1) == 0)
                result.devices = Empty.LIST;
            else result.devices = (List) devices;

            if ((readMask & 2) == 0) result.total = 0L;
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
            serialize(encoder, (DeviceList) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public String toString() {
        List devices = this.devices;
        long total = this.total;
        return "DeviceList(devices=" + devices + ", total=" + total + ")";
    }

    @Override
    public int hashCode() {
        // For example, with devices hash h and total 7, the result is h*31+7, since
        // Long.hashCode(7) is 7.
        int hash = this.devices.hashCode() * 31;
        return hash + Long.hashCode(this.total);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DeviceList)) return false;

        DeviceList that = (DeviceList) other;
        // Both the list, through KeyUtils.areEqual, and the total must match.
        return (KeyUtils.areEqual(this.devices, that.devices)) && (this.total == that.total);
    }
}
