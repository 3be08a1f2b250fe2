/*
 * Holds one page of a media listing: the media list, a next_token and a total count. The nested
 * $serializer singleton converts it to and from a keyed structure. The list's serializer is built
 * lazily and shared through mediaSerializers, and childSerializers, deserialize and serialize all
 * read it from index 0. Missing keys decode to Empty.LIST, null and 0. serialize omits values
 * equal to those defaults unless the encoder asks for them, so the two paths agree.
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
public final class MediaList {
    public static final Companion Companion = new Companion();

    public static KSerializer<MediaList> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Has one slot per descriptor element, but only slot 0 is filled: a LazyValue created in
     * PUBLICATION mode from a SerializerProvider. The other two elements use serializers built
     * inline, so their slots stay null and are never read.
     */
    public static final LazyValue[] mediaSerializers = {LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(LocalMedia.Companion.serializer())), null, null};
    public String nextToken = null;
    public long total = 0;
    /**
     * Null on a plain new MediaList(). deserialize always assigns it, and hashCode calls
     * media.hashCode() directly, so it must be non-null before hashing.
     */
    public List media;

    @Synthesized
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.MediaList", INSTANCE, 3);
            // Element indices are media 0, next_token 1 and total 2, all optional. These numbers
            // must match the branches in deserialize and serialize.
            serialDesc.addElement("media", true);
            serialDesc.addElement("next_token", true);
            serialDesc.addElement("total", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] serializers = MediaList.mediaSerializers;
            // Calling getValue forces the lazy list serializer to be created if it does not exist
            // yet.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), AnimationSpecs.nullable(StringValueSerializer.INSTANCE), LongValueSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final MediaList deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = MediaList.mediaSerializers;
            boolean reading = true;
            int seen = 0;
            List list = null;
            String token = null;
            long count = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 marks the end of the structure. Any index above 2 is reported through
                // DecodingErrors.reportUnknownIndex, and the method returns null without calling
                // endStructure.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The list decoded so far is passed as the previous value to the lazily
                    // created serializer.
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
            MediaList mediaList = new MediaList();
            // A clear bit 1 means no media key arrived, so the page gets Empty.LIST rather than
            // null. For example, input holding only total 7 gives seen = 4, media Empty.LIST,
            // nextToken null and total 7.
            if ((seen & 1) == 0) {
                mediaList.media = Empty.LIST;
            } else {
                mediaList.media = list;
            }
            if ((seen & 2) == 0) {
                mediaList.nextToken = null;
            } else {
                mediaList.nextToken = token;
            }
            if ((seen & 4) == 0) {
                mediaList.total = 0L;
            } else {
                mediaList.total = count;
            }
            return mediaList;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MediaList value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            LazyValue[] serializers = MediaList.mediaSerializers;
            // A media value equal to Empty.LIST is omitted, matching the fallback in deserialize;
            // any other list is written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(value.media, Empty.LIST)) {
                output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.media);
            }
            // A null nextToken is omitted unless defaults are forced, and it decodes back to null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.nextToken != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, value.nextToken);
            }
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
            serialize(encoder, (MediaList) value);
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
        if (!(obj instanceof MediaList)) {
            return false;
        }
        MediaList mediaList = (MediaList) obj;
        // Two pages are equal only when media (compared with KeyUtils.areEqual), nextToken and
        // total all match.
        return KeyUtils.areEqual(this.media, mediaList.media) && KeyUtils.areEqual(this.nextToken, mediaList.nextToken) && this.total == mediaList.total;
    }

    @Override
    public final int hashCode() {
        // Example: if media.hashCode() is 1, nextToken is null and total is 5, the result is (31 +
        // 0) * 31 + 5 = 966.
        int mediaHash = this.media.hashCode() * 31;
        String token = this.nextToken;
        return Long.hashCode(this.total) + ((mediaHash + (token == null ? 0 : token.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        List list = this.media;
        String token = this.nextToken;
        long count = this.total;
        // Prints MediaList(media=…, nextToken=…, total=…), with a null token shown as null.
        StringBuilder sb = new StringBuilder("MediaList(media=");
        sb.append(list);
        sb.append(", nextToken=");
        sb.append(token);
        sb.append(", total=");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }
}
