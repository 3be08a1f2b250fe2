/*
 * Holds a list of deleted media entries and a total count, and converts them to and from a
 * structured format through kotlinx.serialization under the keys deleted_media and total. The
 * list's serializer sits in the static $$serializers array as a lazy value. It is built from an
 * InitializerLambda on first getValue and shared by childSerializers, deserialize and serialize.
 * The long field needs no such slot, so its entry is null. A missing list falls back to Empty.LIST
 * and a missing total falls back to 0. serialize skips fields equal to those values unless k0
 * returns true.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Empty;
import unnamed.GeneratedMarker;
import unnamed.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.SerializationHelper;
import unnamed.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DeletedMedia {
    public static final Companion Companion = new Companion();

    public static KSerializer<DeletedMedia> serializer() {
        return $serializer.INSTANCE;
    }
    // Child serializers created on first use; null where none is needed.
    public static final Lazy[] $$serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null};
    /**
     * Falls back to the shared Empty.LIST object when the key is absent, not to a new list.
     */
    public List deletedMedia;
    /**
     * Falls back to 0 when the key is absent.
     */
    public long total;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element count 2, with deleted_media at index 0 and total at index 1, matching the
            // slots of $$serializers and childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.DeletedMedia", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("deleted_media", true);
            pluginGeneratedSerialDescriptor.addElement("total", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Forces the lazy list serializer at position 0; total uses LongSerializer directly.
            return new KSerializer[]{(KSerializer) DeletedMedia.$$serializers[0].getValue(), LongSerializer.INSTANCE};
        }

        @Override
        public final DeletedMedia deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Reads the lazy array once so that the loop below indexes a local copy of the
            // reference.
            Lazy[] lazyArr = DeletedMedia.$$serializers;
            boolean reading = true;
            // one bit per element found in the input
            int mask = 0;
            List list = null;
            long total = 0L;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The list serializer is fetched from the lazy slot on each occurrence, and
                    // the list decoded so far is passed as the previous value.
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                    mask |= 1;
                } else if (index == 1) {
                    // A repeated total key overwrites the earlier number.
                    total = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    // Any index other than 0, 1 or -1 goes to throwUnknownField.
                    SerializationHelper.throwUnknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            DeletedMedia deletedMedia = new DeletedMedia();
            // Example: input with only total 7 gives mask 2, so deletedMedia becomes Empty.LIST
            // and total becomes 7.
            if ((mask & 1) == 0) {
                deletedMedia.deletedMedia = Empty.LIST;
            } else {
                deletedMedia.deletedMedia = list;
            }
            if ((mask & 2) == 0) {
                deletedMedia.total = 0L;
            } else {
                deletedMedia.total = total;
            }
            // Orders both field stores before any later store that publishes the object.
            VarHandle.storeStoreFence();
            return deletedMedia;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DeletedMedia value) {
            long total = value.total;
            List list = value.deletedMedia;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = DeletedMedia.$$serializers;
            // Writes the list when k0 returns true or when areEqual finds it different from
            // Empty.LIST.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !ObjectUtils.areEqual(list, Empty.LIST)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
            }
            // A total of 0 is written only when k0 returns true, matching the 0 fallback on read.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || total != 0L) {
                compositeEncoder.encodeLongElement(serialDescriptor, 1, total);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; any value that is not a DeletedMedia fails the cast.
            serialize(encoder, (DeletedMedia) value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletedMedia)) {
            return false;
        }
        DeletedMedia deletedMedia = (DeletedMedia) obj;
        // Compares the lists through areEqual and the totals as primitive longs.
        return ObjectUtils.areEqual(this.deletedMedia, deletedMedia.deletedMedia) && this.total == deletedMedia.total;
    }

    @Override
    public final int hashCode() {
        // Combines the list hash and Long.hashCode of total with multiplier 31.
        return (this.deletedMedia.hashCode() * 31) + Long.hashCode(this.total);
    }

    @Override
    public final String toString() {
        return "DeletedMedia(deletedMedia=" + this.deletedMedia + ", total=" + this.total + ")";
    }
}
