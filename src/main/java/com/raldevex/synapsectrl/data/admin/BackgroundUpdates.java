/*
 * Maps an enabled flag and a map of current updates to and from kotlinx serialization and gives
 * the pair value semantics. The map's serializer is created lazily in slot 1 of the serializers
 * array and shared by childSerializers, deserialize and serialize. Absent elements decode to
 * enabled = true and an empty map, and serialize leaves out values equal to those defaults.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.GeneratedCode;
import unnamed.EmptyMapping;
import unnamed.SerializationErrors;
import unnamed.GeneratedDescriptor;
import unnamed.Lazies;
import unnamed.AnimationSpecs;
import unnamed.LazyMode;
import unnamed.SerializableClass;
import unnamed.KeyUtils;
import unnamed.BooleanCodec;
import unnamed.LazyValue;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.PluginSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@SerializableClass
public final class BackgroundUpdates {
    public static final BackgroundUpdates.Companion Companion = new BackgroundUpdates.Companion();

    public static KSerializer<BackgroundUpdates> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Slot 1 holds the serializer for currentUpdates, created on its first getValue. Slot 0 stays
     * null because the boolean uses BooleanCodec directly.
     */
    public static final LazyValue[] serializers = new LazyValue[]{null, Lazies.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BackgroundUpdate.Companion.serializer()))};
    /**
     * The Java field starts as false on a bare new instance, but deserialize sets it to true when
     * the element is absent.
     */
    public boolean enabled;
    public Map currentUpdates;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BackgroundUpdates)) {
            return false;
        }
        BackgroundUpdates backgroundUpdates = (BackgroundUpdates) object;
        if (this.enabled != backgroundUpdates.enabled || !KeyUtils.areEqual(this.currentUpdates, backgroundUpdates.currentUpdates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: enabled = true
        // contributes 1231 * 31 = 38161, and the map's hash is added to that. A null map throws
        // here.
        return this.currentUpdates.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        return "BackgroundUpdates(enabled=" + this.enabled + ", currentUpdates=" + this.currentUpdates + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BackgroundUpdates.$serializer.INSTANCE;
        }

    }

    @GeneratedCode
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final com.raldevex.synapsectrl.data.admin.BackgroundUpdates.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            com.raldevex.synapsectrl.data.admin.BackgroundUpdates.$serializer serializer = new BackgroundUpdates.$serializer();
            INSTANCE = serializer;
            // Two elements: index 0 is enabled and index 1 is current_updates.
            GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.BackgroundUpdates", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("enabled", true);
            pluginGeneratedSerialDescriptor.addElement("current_updates", true);
            descriptor = (SerialDescriptor) pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] backgrounds = com.raldevex.synapsectrl.data.admin.BackgroundUpdates.serializers;
            // Order must match the element indices. Slot 1 is read from the shared lazy array, so
            // the map serializer is built at most on the first call that needs it.
            return new KSerializer[]{BooleanCodec.INSTANCE, (KSerializer) backgrounds[1].getValue()};
        }

        @Override
        public final com.raldevex.synapsectrl.data.admin.BackgroundUpdates deserialize(Decoder decoder) {
            SerialDescriptor desc = INSTANCE.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            LazyValue[] backgrounds = com.raldevex.synapsectrl.data.admin.BackgroundUpdates.serializers;
            boolean enabled = false;
            int present = 0;
            Map currentUpdates = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            SerializationErrors.throwUnknownIndex(index);
                            return null;
                        }
                        currentUpdates = (Map) input.decodeSerializableElement(desc, 1, (KSerializer) backgrounds[1].getValue(), currentUpdates);
                        present |= 2;
                    } else {
                        enabled = input.decodeBooleanElement(desc, 0);
                        present |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(desc);
            final BackgroundUpdates backgroundUpdates = new BackgroundUpdates();
            if ((present & 1) != 0) {
                backgroundUpdates.enabled = enabled;
            } else {
                // An absent enabled element means true. This is the only default in these classes
                // that is not false, zero, empty or null.
                backgroundUpdates.enabled = true;
            }
            if ((present & 2) != 0) {
                backgroundUpdates.currentUpdates = currentUpdates;
            } else {
                // serialize compares currentUpdates against this same EmptyMapping.INSTANCE
                // through KeyUtils.areEqual to decide whether to write the map.
                backgroundUpdates.currentUpdates = EmptyMapping.INSTANCE;
            }
            VarHandle.storeStoreFence();
            return backgroundUpdates;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.NO_SERIALIZERS;
        }

        public final void serialize(Encoder encoder, com.raldevex.synapsectrl.data.admin.BackgroundUpdates value) {
            SerialDescriptor desc = INSTANCE.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            LazyValue[] backgrounds = com.raldevex.synapsectrl.data.admin.BackgroundUpdates.serializers;
            // "enabled" defaults to true, so only false is written unless defaults are requested.
            if (output.shouldEncodeElementDefault(desc, 0) || !value.enabled) {
                output.encodeBooleanElement(desc, 0, value.enabled);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || !KeyUtils.areEqual(value.currentUpdates, EmptyMapping.INSTANCE)) {
                output.encodeSerializableElement(desc, 1, (KSerializer) backgrounds[1].getValue(), value.currentUpdates);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. The cast throws for any value that is not a
            // BackgroundUpdates.
            serialize(encoder, (com.raldevex.synapsectrl.data.admin.BackgroundUpdates) value);
        }
    }
}
