/*
 * Holds one connection record with three nullable fields: an ip string, a boxed lastSeen Long and
 * a userAgent string. It converts them to and from the elements ip, last_seen and user_agent
 * through the nested $serializer. Every element goes through the nullable read and write calls,
 * and null is the default for all three, so decoding an empty structure yields an object whose
 * fields are all null. Serialize writes only non-null fields unless the encoder asks for defaults,
 * which keeps a round trip equal under equals.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.ComposerHashing;
import unnamed.DecodingErrors;
import unnamed.GeneratedDeclaration;
import unnamed.GeneratedDescriptor;
import unnamed.KeyUtils;
import unnamed.LongValueSerializer;
import unnamed.ModelSerializer;
import unnamed.SerializableModel;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class WhoisConnection {
    public static final Companion Companion = new Companion();

    public static KSerializer<WhoisConnection> serializer() {
        return $serializer.INSTANCE;
    }
    public String ip;
    /**
     * Kept boxed so that a missing or null last_seen stays null instead of turning into 0.
     */
    public Long lastSeen;
    public String userAgent;

    @GeneratedDeclaration
    public static final class $serializer implements ModelSerializer<WhoisConnection> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // Registers INSTANCE and the three element names. Their order gives ip index 0,
            // last_seen index 1 and user_agent index 2.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            GeneratedDescriptor navigation = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.WhoisConnection", serializer, 3);
            navigation.addElement("ip", true);
            navigation.addElement("last_seen", true);
            navigation.addElement("user_agent", true);
            descriptor = navigation;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // All three serializers are wrapped with AnimationSpecs.nullable, in descriptor index
            // order.
            return new KSerializer[]{AnimationSpecs.nullable(StringValueSerializer.INSTANCE), AnimationSpecs.nullable(LongValueSerializer.INSTANCE), AnimationSpecs.nullable(StringValueSerializer.INSTANCE)};
        }

        @Override
        public WhoisConnection deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean reading = true;
            String ip = null;
            String userAgent = null;
            Long l = null;
            // One bit per decoded field; fields left unset get their defaults below.
            int seen = 0;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        // Each nullable read gets the value read so far as its previous value, and
                        // a repeated element overwrites it.
                        ip = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringValueSerializer.INSTANCE, ip);
                        seen |= 1;
                    } else if (index == 1) {
                        l = (Long) composite.decodeNullableSerializableElement(descriptor, 1, LongValueSerializer.INSTANCE, l);
                        seen |= 2;
                    } else {
                        if (index != 2) {
                            DecodingErrors.unknownField(index);
                            // Any index other than -1, 0, 1 or 2 goes to
                            // DecodingErrors.unknownField.
                            return null;
                        }
                        userAgent = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringValueSerializer.INSTANCE, userAgent);
                        seen |= 4;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            WhoisConnection whoisConnection = new WhoisConnection();
            // The absent branches assign null, the same value a present-but-null element yields.
            // So seen = 5, meaning ip and user_agent were read, leaves lastSeen null exactly as an
            // explicit null last_seen would.
            if ((seen & 1) == 0) {
                whoisConnection.ip = null;
            } else {
                whoisConnection.ip = ip;
            }
            if ((seen & 2) == 0) {
                whoisConnection.lastSeen = null;
            } else {
                whoisConnection.lastSeen = l;
            }
            if ((seen & 4) == 0) {
                whoisConnection.userAgent = null;
            } else {
                whoisConnection.userAgent = userAgent;
            }
            // Keeps the field writes ordered before any later store that publishes the returned
            // object.
            VarHandle.storeStoreFence();
            return whoisConnection;
        }

        @Override
        public void serialize(Encoder encoder, WhoisConnection value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Default values are only written when the format asks for them.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.ip != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringValueSerializer.INSTANCE, value.ip);
            }
            // A null lastSeen is skipped unless defaults are requested; in that case null is
            // written through the nullable call.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.lastSeen != null) {
                output.encodeNullableSerializableElement(descriptor, 1, LongValueSerializer.INSTANCE, value.lastSeen);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.userAgent != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringValueSerializer.INSTANCE, value.userAgent);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer<WhoisConnection> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Leaves all three fields null, the same state deserialize produces from a structure with no
     * elements.
     */
    public WhoisConnection() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhoisConnection)) {
            return false;
        }
        WhoisConnection whoisConnection = (WhoisConnection) other;
        return KeyUtils.areEqual(this.ip, whoisConnection.ip) && KeyUtils.areEqual(this.lastSeen, whoisConnection.lastSeen) && KeyUtils.areEqual(this.userAgent, whoisConnection.userAgent);
    }

    @Override
    public final int hashCode() {
        String address = this.ip;
        // Each null field counts as 0 in the 31-based chain. Example: a null ip, lastSeen 7L and a
        // null userAgent give (0 * 31 + 7) * 31 + 0 = 217.
        int hash = (address == null ? 0 : address.hashCode()) * 31;
        Long l = this.lastSeen;
        int hash2 = (hash + (l == null ? 0 : l.hashCode())) * 31;
        String agent = this.userAgent;
        return hash2 + (agent != null ? agent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String address = this.ip;
        Long l = this.lastSeen;
        String agent = this.userAgent;
        StringBuilder sb = new StringBuilder("WhoisConnection(ip=");
        sb.append(address);
        sb.append(", lastSeen=");
        sb.append(l);
        sb.append(", userAgent=");
        // The last value and the closing parenthesis are handed to ComposerHashing.appendAndBuild,
        // and its String result is returned directly.
        return ComposerHashing.appendAndBuild(sb, agent, ")");
    }
}
