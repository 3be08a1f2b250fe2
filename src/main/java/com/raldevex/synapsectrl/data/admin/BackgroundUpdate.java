/*
 * Maps a named item count and duration to and from kotlinx serialization as three optional
 * elements and gives it value semantics. The nested $serializer builds the descriptor once;
 * deserialize falls back to "", 0 and 0.0 for absent elements, and serialize leaves out values
 * equal to those defaults.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.DoubleCodec;
import unnamed.GeneratedCode;
import unnamed.LongCodec;
import unnamed.SerializationErrors;
import unnamed.GeneratedDescriptor;
import unnamed.ComposerHashing;
import unnamed.AnimationSpecs;
import unnamed.SerializableClass;
import unnamed.KeyUtils;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.PluginSerializer;
import unnamed.StringCodec;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableClass
public final class BackgroundUpdate {
    public static final BackgroundUpdate.Companion Companion = new BackgroundUpdate.Companion();

    public static KSerializer<BackgroundUpdate> serializer() {
        return $serializer.INSTANCE;
    }
    public String name;
    public long totalItemCount;
    /**
     * Compared with Double.compare in equals and in serialize, not with ==.
     */
    public double totalDurationMs;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BackgroundUpdate)) {
            return false;
        }
        BackgroundUpdate backgroundUpdate = (BackgroundUpdate) object;
        if (!KeyUtils.areEqual(this.name, backgroundUpdate.name)) {
            return false;
        }
        if (this.totalItemCount != backgroundUpdate.totalItemCount) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.totalDurationMs, backgroundUpdate.totalDurationMs) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        return (ComposerHashing.mixLong(this.totalItemCount, result * 31, 31) + Double.hashCode(this.totalDurationMs));
    }

    @Override
    public final String toString() {
        return "BackgroundUpdate(name=" + this.name + ", totalItemCount=" + this.totalItemCount + ", totalDurationMs=" + this.totalDurationMs + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BackgroundUpdate.$serializer.INSTANCE;
        }

    }

    @GeneratedCode
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final com.raldevex.synapsectrl.data.admin.BackgroundUpdate.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            com.raldevex.synapsectrl.data.admin.BackgroundUpdate.$serializer serializer = new BackgroundUpdate.$serializer();
            INSTANCE = serializer;
            // Three elements, with indices 0, 1 and 2 in addElement order. The wire keys are
            // snake_case.
            GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.BackgroundUpdate", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("total_item_count", true);
            pluginGeneratedSerialDescriptor.addElement("total_duration_ms", true);
            descriptor = (SerialDescriptor) pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Array order must match the element indices: 0 is the string, 1 the long and 2 the
            // double.
            KSerializer[] arr = new KSerializer[]{StringCodec.INSTANCE, LongCodec.INSTANCE, DoubleCodec.INSTANCE};
            return arr;
        }

        @Override
        public final com.raldevex.synapsectrl.data.admin.BackgroundUpdate deserialize(Decoder decoder) {
            SerialDescriptor desc = INSTANCE.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            int present = 0;
            String name = null;
            double totalDurationMs = 0.0;
            long totalItemCount = 0L;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                SerializationErrors.throwUnknownIndex(index);
                                return null;
                            }
                            totalDurationMs = input.decodeDoubleElement(desc, 2);
                            present |= 4;
                        } else {
                            totalItemCount = input.decodeLongElement(desc, 1);
                            present |= 2;
                        }
                    } else {
                        name = input.decodeStringElement(desc, 0);
                        present |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(desc);
            final BackgroundUpdate backgroundUpdate = new BackgroundUpdate();
            // Example: input with only total_item_count gives present = 2. The name then becomes
            // "" and the duration 0.0.
            if ((present & 1) != 0) {
                backgroundUpdate.name = name;
            } else {
                backgroundUpdate.name = "";
            }
            if ((present & 2) != 0) {
                backgroundUpdate.totalItemCount = totalItemCount;
            } else {
                backgroundUpdate.totalItemCount = 0L;
            }
            if ((present & 4) != 0) {
                backgroundUpdate.totalDurationMs = totalDurationMs;
            } else {
                backgroundUpdate.totalDurationMs = 0.0;
            }
            VarHandle.storeStoreFence();
            return backgroundUpdate;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.NO_SERIALIZERS;
        }

        public final void serialize(Encoder encoder, com.raldevex.synapsectrl.data.admin.BackgroundUpdate value) {
            SerialDescriptor desc = INSTANCE.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || !KeyUtils.areEqual(value.name, "")) {
                output.encodeStringElement(desc, 0, value.name);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.totalItemCount != 0L) {
                output.encodeLongElement(desc, 1, value.totalItemCount);
            }
            // Because Double.compare is used, -0.0 and NaN count as non-default and are written,
            // while 0.0 is left out. The element is announced with encodeElement and its value
            // written with encodeDouble as two calls.
            if (output.shouldEncodeElementDefault(desc, 2) || Double.compare(value.totalDurationMs, 0.0) != 0) {
                output.encodeDoubleElement(desc, 2, value.totalDurationMs);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. The cast throws for any value that is not a
            // BackgroundUpdate.
            serialize(encoder, (com.raldevex.synapsectrl.data.admin.BackgroundUpdate) value);
        }
    }
}
