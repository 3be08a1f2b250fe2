/*
 * Holds a users list, a next_token and a total. The nested $serializer singleton maps them to and
 * from a keyed structure. The users list is handled by a lazily built serializer kept in
 * userSerializers slot 0, which childSerializers, deserialize and serialize each fetch with
 * getValue. Keys that are absent decode to Empty.LIST, null and 0. serialize leaves out values
 * equal to those defaults unless the encoder asks for defaults, so a round trip preserves them.
 */
package com.raldevex.synapsectrl.data.admin;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Synthesized;
import unnamed.Empty;
import unnamed.LongValueSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.DecodingErrors;
import unnamed.GeneratedDescriptor;
import unnamed.LazyFactory;
import unnamed.AnimationSpecs;
import unnamed.LazyMode;
import unnamed.SerializableModel;
import unnamed.KeyUtils;
import unnamed.LazyValue;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.PluginSerializer;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class MediaStats {
    public static final Companion Companion = new Companion();

    public static KSerializer<MediaStats> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Only slot 0 holds anything: a PUBLICATION-mode LazyValue over a SerializerProvider, used for
     * the users element. Slots 1 and 2 stay null because next_token and total use inline
     * serializers.
     */
    public static final LazyValue[] userSerializers = {LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(UserMediaStat.Companion.serializer())), null, null};
    /**
     * total is declared first, but in the descriptor it is element 2, after users and next_token.
     */
    public long total = 0;
    /**
     * Left null by a plain new MediaStats(). deserialize always assigns it, and hashCode calls
     * users.hashCode() without a check, so it must be set before hashing.
     */
    public List<UserMediaStat> users;
    public String nextToken = null;

    @Synthesized
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.MediaStats", INSTANCE, 3);
            // The indices are users 0, next_token 1 and total 2, each optional. The if-branches in
            // deserialize and the writes in serialize depend on these numbers.
            serialDesc.addElement("users", true);
            serialDesc.addElement("next_token", true);
            serialDesc.addElement("total", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] serializers = MediaStats.userSerializers;
            // getValue builds the lazy users serializer on first use and returns the same one
            // afterwards.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), AnimationSpecs.nullable(StringValueSerializer.INSTANCE), LongValueSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final MediaStats deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = MediaStats.userSerializers;
            boolean reading = true;
            int seen = 0;
            List list = null;
            String token = null;
            long count = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // The loop ends at -1. An index beyond 2 goes to
                // DecodingErrors.reportUnknownIndex, and null is returned before endStructure.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The previously decoded list is handed to the users serializer as its
                    // previous value.
                    list = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                    seen |= 1;
                } else if (index == 1) {
                    token = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, token);
                    seen |= 2;
                } else if (index == 2) {
                    count = input.decodeLongElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    DecodingErrors.reportUnknownIndex(index);
                    return null;
                }
            }
            input.endStructure(serialDescriptor);
            MediaStats mediaStats = new MediaStats();
            // Input with users and next_token but no total leaves seen = 1 | 2 = 3, so users and
            // nextToken come from input and total falls back to 0.
            if ((seen & 1) == 0) {
                mediaStats.users = Empty.LIST;
            } else {
                mediaStats.users = list;
            }
            if ((seen & 2) == 0) {
                mediaStats.nextToken = null;
            } else {
                mediaStats.nextToken = token;
            }
            if ((seen & 4) == 0) {
                mediaStats.total = 0L;
            } else {
                mediaStats.total = count;
            }
            return mediaStats;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MediaStats value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = MediaStats.userSerializers;
            // A users value equal to Empty.LIST is not written, because deserialize restores
            // Empty.LIST when the key is missing.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(value.users, Empty.LIST)) {
                output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.users);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.nextToken != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, value.nextToken);
            }
            // A total of 0 is omitted unless defaults are forced, and it decodes back to 0.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.total != 0) {
                output.encodeLongElement(serialDescriptor, 2, value.total);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MediaStats) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaStats)) {
            return false;
        }
        MediaStats mediaStats = (MediaStats) obj;
        // Requires users (via KeyUtils.areEqual), nextToken and total all to match.
        return KeyUtils.areEqual(this.users, mediaStats.users) && KeyUtils.areEqual(this.nextToken, mediaStats.nextToken) && this.total == mediaStats.total;
    }

    @Override
    public final int hashCode() {
        // Example: if users.hashCode() is 2, nextToken is null and total is 10, the result is (62
        // + 0) * 31 + 10 = 1932.
        int usersHash = this.users.hashCode() * 31;
        String token = this.nextToken;
        return Long.hashCode(this.total) + ((usersHash + (token == null ? 0 : token.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        List list = this.users;
        String token = this.nextToken;
        long count = this.total;
        // Prints MediaStats(users=…, nextToken=…, total=…), with a null token shown as null.
        StringBuilder sb = new StringBuilder("MediaStats(users=");
        sb.append(list);
        sb.append(", nextToken=");
        sb.append(token);
        sb.append(", total=");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }
}
