/*
 * Holds one page of event reports: the list, an optional token and a total count, converted to and
 * from a serialized form by the nested $serializer. The list element's serializer comes lazily
 * from the static serializers array, so it is created on first use by childSerializers,
 * deserialize or serialize. Decoding records which of the three elements arrived in a bit mask and
 * substitutes Empty.INSTANCE, null or 0 for the rest. Encoding omits any field still equal to those values
 * unless the format asks for defaults.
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
import unnamed.StringValueSerializer;
import unnamed.ElementEncoder;

@Serializable
public final class EventReports {
    public static final Companion Companion = new Companion();

    public static KSerializer<EventReports> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created element serializers, indexed like the descriptor's elements.
    public static final LazyValue[] serializers = {LazyStatics.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(EventReport.Companion.serializer())), null, null};
    public String nextToken;
    /**
     * Set to Empty.INSTANCE when absent, so it is never null after deserialize. hashCode dereferences it
     * directly, so an instance built with new needs it assigned before hashing.
     */
    public List reports;
    public long total;

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order event_reports, next_token, total is the index scheme behind the seen bits
            // 1, 2 and 4 below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.EventReports", INSTANCE, 3);
            generatedDescriptor.addElement("event_reports", true);
            generatedDescriptor.addElement("next_token", true);
            generatedDescriptor.addElement("total", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Slot 0 forces the lazy serializer. Only next_token is wrapped by SerializerBuiltins.nullable, matching
            // that it alone is decoded through q and may be null.
            return new KSerializer[]{(KSerializer) EventReports.serializers[0].getValue(), SerializerBuiltins.nullable(StringValueSerializer.INSTANCE), LongCodec.INSTANCE};
        }

        @Override
        public EventReports deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            ElementDecoder composite = new ElementDecoder(decoder.beginStructure(serialDescriptor));
            LazyValue[] fieldSerializers = EventReports.serializers;
            List list = null;
            String token = null;
            // Each set bit marks an element read from the input; unset ones take their defaults.
            int seen = 0;
            long totalCount = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // Nested checks do the work of a switch. -1 stops the loop, 0, 1 and 2 read their
                // element, and any other index goes to SerializationErrors.unknownField with no object returned.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                SerializationErrors.unknownField(index);
                                return null;
                            }
                            totalCount = composite.decodeLongElement(serialDescriptor, 2);
                            seen |= 4;
                        } else {
                            token = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, token);
                            seen |= 2;
                        }
                    } else {
                        // v is passed the list read so far, so a repeated event_reports element is
                        // handed the earlier value along with the new input.
                        list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) fieldSerializers[0].getValue(), list);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            EventReports eventReports = new EventReports();
            // Example: input holding only total = 12 leaves seen at 4. That gives reports = Empty.INSTANCE,
            // nextToken = null and total = 12.
            if ((seen & 1) == 0) {
                eventReports.reports = Empty.INSTANCE;
            } else {
                eventReports.reports = list;
            }
            if ((seen & 2) == 0) {
                eventReports.nextToken = null;
            } else {
                eventReports.nextToken = token;
            }
            if ((seen & 4) == 0) {
                eventReports.total = 0L;
            } else {
                eventReports.total = totalCount;
            }
            VarHandle.storeStoreFence();
            return eventReports;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, EventReports eventReports) {
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder composite = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            LazyValue[] fieldSerializers = EventReports.serializers;
            // Elements still at their default value are only written when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !KotlinEquality.areEqual(eventReports.reports, Empty.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) fieldSerializers[0].getValue(), eventReports.reports);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || eventReports.nextToken != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, eventReports.nextToken);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || eventReports.total != 0) {
                composite.encodeLongElement(serialDescriptor, 2, eventReports.total);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EventReports) value);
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
        if (!(obj instanceof EventReports)) {
            return false;
        }
        EventReports eventReports = (EventReports) obj;
        // The list and token go through KotlinEquality.areEqual and total is compared by value. These are the same
        // three fields hashCode combines.
        if (!KotlinEquality.areEqual(this.reports, eventReports.reports) || !KotlinEquality.areEqual(this.nextToken, eventReports.nextToken) || this.total != eventReports.total) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.reports.hashCode() * 31;
        String token = this.nextToken;
        // total is folded with (int)(total ^ (total >>> 32)). For example, total 5 gives 5 and
        // total 2^32 gives 1. A null nextToken contributes 0.
        return ((hashCode + (token == null ? 0 : token.hashCode())) * 31) + ((int) (this.total ^ (this.total >>> 32)));
    }

    public final String toString() {
        List list = this.reports;
        String token = this.nextToken;
        long totalCount = this.total;
        StringBuilder sb = new StringBuilder("EventReports(reports=");
        sb.append(list);
        sb.append(", nextToken=");
        sb.append(token);
        sb.append(", total=");
        sb.append(totalCount);
        sb.append(")");
        return sb.toString();
    }
}
