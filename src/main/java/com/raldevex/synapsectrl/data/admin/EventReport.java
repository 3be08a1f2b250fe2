/*
 * Holds one event report record and converts it to and from a serialized form through the nested
 * $serializer, which the Companion hands out as one shared instance. The static descriptor names
 * eleven snake_case elements, and their order fixes the indices that childSerializers, deserialize
 * and serialize all rely on. Decoding accepts the elements in any order and records which ones
 * arrived in a bit mask. Any element that did not arrive gets a default. Encoding writes each
 * field unless it still holds that same default and the format does not ask for defaults. equals,
 * hashCode and toString cover all eleven fields.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.ComposeHelper;
import unnamed.HashHelper;
import unnamed.GeneratedCode;
import unnamed.LongCodec;
import unnamed.SerializationErrors;
import kotlinx.serialization.json.JsonObject;
import unnamed.SerializerBuiltins;
import unnamed.Serializable;
import unnamed.KotlinEquality;
import unnamed.JsonObjectSerializer;
import unnamed.ElementDecoder;
import unnamed.GeneratedSerializer;
import unnamed.StringValueSerializer;
import unnamed.ElementEncoder;

@Serializable
public final class EventReport {
    public static final Companion Companion = new Companion();

    public static KSerializer<EventReport> serializer() {
        return $serializer.INSTANCE;
    }
    public String canonicalAlias;
    /**
     * The only field of type JsonObject. It is read and written through JsonObjectSerializer.INSTANCE, and hashCode uses its
     * inner e rather than the object itself.
     */
    public JsonObject eventJson;
    public String eventId;
    /**
     * Set to 0 when absent from the input. serialize also omits it at 0, so a report with id 0 is
     * written without an id key unless the format asks for defaults.
     */
    public long id;
    public String name;
    public String reason;
    public long receivedTs;
    public String roomId;
    public String sender;
    /**
     * Boxed so that a missing score stays null, distinct from a score of 0. It is the only
     * nullable numeric field, since id and receivedTs are primitives.
     */
    public Long score;
    public String userId;

    /**
     * Holds no state apart from the static descriptor, so the single INSTANCE serves every call.
     */
    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The 11 must equal the number of l calls below. Each call's position becomes that
            // element's index, so inserting a name shifts every index used in the switch, the seen
            // bits and the serialize calls. Every element is registered with true, and deserialize
            // supplies a default for every one of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.EventReport", INSTANCE, 11);
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("received_ts", true);
            generatedDescriptor.addElement("room_id", true);
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("event_id", true);
            generatedDescriptor.addElement("user_id", true);
            generatedDescriptor.addElement("reason", true);
            generatedDescriptor.addElement("score", true);
            generatedDescriptor.addElement("sender", true);
            generatedDescriptor.addElement("canonical_alias", true);
            generatedDescriptor.addElement("event_json", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            LongCodec longSerializer = LongCodec.INSTANCE;
            StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
            // Listed in descriptor order. The five entries wrapped by SerializerBuiltins.nullable (name, reason, score,
            // canonical_alias, event_json) are exactly the elements read through q that default to
            // null. The unwrapped ones are read with l or g and default to 0 or an empty string.
            return new KSerializer[]{longSerializer, longSerializer, stringSerializer, SerializerBuiltins.nullable(stringSerializer), stringSerializer, stringSerializer, SerializerBuiltins.nullable(stringSerializer), SerializerBuiltins.nullable(longSerializer), stringSerializer, SerializerBuiltins.nullable(stringSerializer), SerializerBuiltins.nullable(JsonObjectSerializer.INSTANCE)};
        }

        @Override
        public EventReport deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            ElementDecoder composite = new ElementDecoder(decoder.beginStructure(serialDescriptor));
            // Each local holds the latest decoded value for its element. Their initial values
            // never reach the result, because a field is taken from its local only when its seen
            // bit is set.
            String reason = null;
            JsonObject eventJson = null;
            String sender = null;
            Long score = null;
            String canonicalAlias = null;
            boolean reading = true;
            // Each set bit marks an element read from the input; unset ones take their defaults.
            int seen = 0;
            long receivedTs = 0;
            long id = 0;
            String roomId = null;
            String name = null;
            String eventId = null;
            String userId = null;
            while (reading) {
                // k reports the index of the next element present in the input, so elements may
                // arrive in any order, and -1 ends the loop. A repeated element overwrites the
                // earlier value, and for q the earlier value is also passed in as the last
                // argument.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeLongElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        receivedTs = composite.decodeLongElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        roomId = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        name = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, name);
                        seen |= 8;
                        break;
                    case 4:
                        eventId = composite.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        userId = composite.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        reason = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, StringValueSerializer.INSTANCE, reason);
                        seen |= 64;
                        break;
                    case 7:
                        score = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 7, LongCodec.INSTANCE, score);
                        seen |= 128;
                        break;
                    case 8:
                        sender = composite.decodeStringElement(serialDescriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        canonicalAlias = (String) composite.decodeNullableSerializableElement(serialDescriptor, 9, StringValueSerializer.INSTANCE, canonicalAlias);
                        seen |= 512;
                        break;
                    case 10:
                        eventJson = (JsonObject) composite.decodeNullableSerializableElement(serialDescriptor, 10, JsonObjectSerializer.INSTANCE, eventJson);
                        seen |= 1024;
                        break;
                    default:
                        // An index outside 0 to 10 goes to SerializationErrors.unknownField, and no report is returned.
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }
            // n is reached only on the normal exit path, after the input has reported -1.
            composite.endStructure(serialDescriptor);
            EventReport eventReport = new EventReport();
            // Example: for input holding only id and room_id, seen ends as 1 | 4 = 5. id and
            // roomId come from the input and receivedTs becomes 0. eventId, userId and sender
            // become empty strings, and the five nullable fields stay null.
            if ((seen & 1) == 0) {
                eventReport.id = 0L;
            } else {
                eventReport.id = id;
            }
            if ((seen & 2) == 0) {
                eventReport.receivedTs = 0L;
            } else {
                eventReport.receivedTs = receivedTs;
            }
            if ((seen & 4) == 0) {
                eventReport.roomId = "";
            } else {
                eventReport.roomId = roomId;
            }
            if ((seen & 8) == 0) {
                eventReport.name = null;
            } else {
                eventReport.name = name;
            }
            if ((seen & 16) == 0) {
                eventReport.eventId = "";
            } else {
                eventReport.eventId = eventId;
            }
            if ((seen & 32) == 0) {
                eventReport.userId = "";
            } else {
                eventReport.userId = userId;
            }
            if ((seen & 64) == 0) {
                eventReport.reason = null;
            } else {
                eventReport.reason = reason;
            }
            if ((seen & 128) == 0) {
                eventReport.score = null;
            } else {
                eventReport.score = score;
            }
            if ((seen & 256) == 0) {
                eventReport.sender = "";
            } else {
                eventReport.sender = sender;
            }
            if ((seen & 512) == 0) {
                eventReport.canonicalAlias = null;
            } else {
                eventReport.canonicalAlias = canonicalAlias;
            }
            if ((seen & 1024) == 0) {
                eventReport.eventJson = null;
            } else {
                eventReport.eventJson = eventJson;
            }
            // Keeps the field stores above from being reordered after later stores, such as one
            // that publishes the returned reference.
            VarHandle.storeStoreFence();
            return eventReport;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements with the same indices as deserialize. Longs go through Q and non-null
         * strings through T. Nullable values go through R with the same serializer listed for them
         * in childSerializers.
         */
        public void serialize(Encoder encoder, EventReport eventReport) {
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder composite = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            // Elements still at their default value are only written when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || eventReport.id != 0) {
                composite.encodeLongElement(serialDescriptor, 0, eventReport.id);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || eventReport.receivedTs != 0) {
                composite.encodeLongElement(serialDescriptor, 1, eventReport.receivedTs);
            }
            // roomId, eventId, userId and sender are compared with the empty string, which is
            // their decode default. An empty value is therefore dropped here and decodes back to
            // empty.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !KotlinEquality.areEqual(eventReport.roomId, "")) {
                composite.encodeStringElement(serialDescriptor, 2, eventReport.roomId);
            }
            // Nullable fields are skipped only when null, so R receives a null only when k0 is
            // true.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || eventReport.name != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, eventReport.name);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !KotlinEquality.areEqual(eventReport.eventId, "")) {
                composite.encodeStringElement(serialDescriptor, 4, eventReport.eventId);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !KotlinEquality.areEqual(eventReport.userId, "")) {
                composite.encodeStringElement(serialDescriptor, 5, eventReport.userId);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || eventReport.reason != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, StringValueSerializer.INSTANCE, eventReport.reason);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || eventReport.score != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, LongCodec.INSTANCE, eventReport.score);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || !KotlinEquality.areEqual(eventReport.sender, "")) {
                composite.encodeStringElement(serialDescriptor, 8, eventReport.sender);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || eventReport.canonicalAlias != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 9, StringValueSerializer.INSTANCE, eventReport.canonicalAlias);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || eventReport.eventJson != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 10, JsonObjectSerializer.INSTANCE, eventReport.eventJson);
            }
            // V closes the structure opened by encoder.a, and it comes after every element write.
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers that hold only an Object. A value of any other type fails the
            // cast with ClassCastException before anything is written.
            serialize(encoder, (EventReport) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same INSTANCE.
            return $serializer.INSTANCE;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventReport)) {
            return false;
        }
        EventReport eventReport = (EventReport) obj;
        // Both longs are compared by value and the nine reference fields through KotlinEquality.areEqual. Any single
        // difference makes the reports unequal.
        if (this.id != eventReport.id || this.receivedTs != eventReport.receivedTs || !KotlinEquality.areEqual(this.roomId, eventReport.roomId) || !KotlinEquality.areEqual(this.name, eventReport.name) || !KotlinEquality.areEqual(this.eventId, eventReport.eventId) || !KotlinEquality.areEqual(this.userId, eventReport.userId) || !KotlinEquality.areEqual(this.reason, eventReport.reason) || !KotlinEquality.areEqual(this.score, eventReport.score) || !KotlinEquality.areEqual(this.sender, eventReport.sender) || !KotlinEquality.areEqual(this.canonicalAlias, eventReport.canonicalAlias) || !KotlinEquality.areEqual(this.eventJson, eventReport.eventJson)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in descriptor order with multiplier 31. Each inline step adds a nullable
        // field's hash (0 when null) and then multiplies by 31. The HashHelper calls fold in
        // receivedTs, roomId, eventId, userId and sender, each given the running value and 31.
        int idHash = Long.hashCode(this.id) * 31;
        int roomHash = HashHelper.addStringHash(HashHelper.addLongHash(this.receivedTs, idHash, 31), 31, this.roomId);
        String currentName = this.name;
        int jsonHash = 0;
        int userHash = HashHelper.addStringHash(HashHelper.addStringHash((roomHash + (currentName == null ? 0 : currentName.hashCode())) * 31, 31, this.eventId), 31, this.userId);
        String currentReason = this.reason;
        int reasonHash = (userHash + (currentReason == null ? 0 : currentReason.hashCode())) * 31;
        Long currentScore = this.score;
        int senderHash = HashHelper.addStringHash((reasonHash + (currentScore == null ? 0 : currentScore.hashCode())) * 31, 31, this.sender);
        String currentAlias = this.canonicalAlias;
        int aliasHash = (senderHash + (currentAlias == null ? 0 : currentAlias.hashCode())) * 31;
        JsonObject currentJson = this.eventJson;
        // eventJson is last, so its contribution is added without a further multiply. A null
        // eventJson adds 0 because jsonHash starts at 0.
        if (currentJson != null) {
            jsonHash = currentJson.hashCode();
        }
        return aliasHash + jsonHash;
    }

    public final String toString() {
        long currentId = this.id;
        long currentReceivedTs = this.receivedTs;
        String currentRoomId = this.roomId;
        String currentName = this.name;
        String currentEventId = this.eventId;
        String currentUserId = this.userId;
        String currentReason = this.reason;
        Long currentScore = this.score;
        String currentSender = this.sender;
        String currentAlias = this.canonicalAlias;
        JsonObject currentJson = this.eventJson;
        // Example: for id 7 and receivedTs 100 the text begins "EventReport(id=7, receivedTs=100,
        // roomId=". Null fields print as null, and the ComposeHelper calls cover the name/eventId
        // and userId/reason pairs between roomId and score.
        StringBuilder sb = new StringBuilder("EventReport(id=");
        sb.append(currentId);
        sb.append(", receivedTs=");
        sb.append(currentReceivedTs);
        sb.append(", roomId=");
        sb.append(currentRoomId);
        ComposeHelper.appendFields(sb, ", name=", currentName, ", eventId=", currentEventId);
        ComposeHelper.appendFields(sb, ", userId=", currentUserId, ", reason=", currentReason);
        sb.append(", score=");
        sb.append(currentScore);
        sb.append(", sender=");
        sb.append(currentSender);
        sb.append(", canonicalAlias=");
        sb.append(currentAlias);
        sb.append(", eventJson=");
        sb.append(currentJson);
        sb.append(")");
        return sb.toString();
    }
}
