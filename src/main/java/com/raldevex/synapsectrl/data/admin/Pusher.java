/*
 * Holds one pusher record with value equality across all eight fields and a kotlinx serializer:
 * three required strings (appId, kind, pushkey), a nested PusherData and four optional strings.
 * The descriptor maps snake_case wire names to element indexes 0 to 7. Deserialize collects
 * elements into locals and bits of seen1, then fills each missing field with its default.
 * Serialize checks every field against that same default and skips it unless output.k0 returns
 * true. Because the nested data goes through PusherData.$serializer, both classes must agree on
 * what an empty PusherData is.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.GeneratedCode;
import unnamed.SerializationErrors;
import unnamed.SerializerBuiltins;
import unnamed.Serializable;
import unnamed.KotlinEquality;
import unnamed.ElementDecoder;
import unnamed.GeneratedSerializer;
import unnamed.StringValueSerializer;
import unnamed.ElementEncoder;

@Serializable
public final class Pusher {
    @Nullable public String appDisplayName;
    @NotNull public String appId;
    @NotNull public PusherData data;
    @Nullable public String deviceDisplayName;
    @NotNull public String kind;
    @Nullable public String lang;
    @Nullable public String profileTag;
    @NotNull public String pushkey;

    public Pusher() {}

    @NotNull
    public static final Companion Companion = new Companion();

    public static KSerializer<Pusher> serializer() {
        return $serializer.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pusher)) return false;
        Pusher that = (Pusher) o;
        // Compares all eight fields, with data going through PusherData's own equals, so pushers
        // whose data hold equal url and format compare equal.
        return KotlinEquality.areEqual(appDisplayName, that.appDisplayName)
                && KotlinEquality.areEqual(appId, that.appId)
                && KotlinEquality.areEqual(data, that.data)
                && KotlinEquality.areEqual(deviceDisplayName, that.deviceDisplayName)
                && KotlinEquality.areEqual(kind, that.kind)
                && KotlinEquality.areEqual(lang, that.lang)
                && KotlinEquality.areEqual(profileTag, that.profileTag)
                && KotlinEquality.areEqual(pushkey, that.pushkey);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier, using 0 for each
        // null optional field, so it matches equals field for field.
        int h = appDisplayName == null ? 0 : appDisplayName.hashCode();
        h = h * 31 + appId.hashCode();
        h = h * 31 + data.hashCode();
        h = h * 31 + (deviceDisplayName == null ? 0 : deviceDisplayName.hashCode());
        h = h * 31 + kind.hashCode();
        h = h * 31 + (lang == null ? 0 : lang.hashCode());
        h = h * 31 + (profileTag == null ? 0 : profileTag.hashCode());
        h = h * 31 + pushkey.hashCode();
        return h;
    }

    @Override
    @NotNull
    public String toString() {
        return "Pusher(" + "appDisplayName=" + appDisplayName + ", appId=" + appId
                + ", data=" + data + ", deviceDisplayName=" + deviceDisplayName + ", kind=" + kind
                + ", lang=" + lang + ", profileTag=" + profileTag + ", pushkey=" + pushkey + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<Pusher> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @GeneratedCode
    public static final class $serializer implements GeneratedSerializer {
        @NotNull
        public static final $serializer INSTANCE = new $serializer();

        @NotNull
        private static final SerialDescriptor descriptor;

        public static final int $stable = 0;

        static {
            // These are the wire names, and their order fixes indexes 0 to 7 for the switch in
            // deserialize and the write calls in serialize. A rename or reorder must change all
            // three places together.
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("com.raldevex.synapsectrl.data.admin.Pusher", INSTANCE, 8);
            desc.addElement("app_display_name", true);
            desc.addElement("app_id", true);
            desc.addElement("data", true);
            desc.addElement("device_display_name", true);
            desc.addElement("kind", true);
            desc.addElement("lang", true);
            desc.addElement("profile_tag", true);
            desc.addElement("pushkey", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One serializer per index: the nullable strings at 0, 3, 5 and 6 use StringValueSerializer.INSTANCE wrapped in
            // SerializerBuiltins.nullable, the required strings use plain StringValueSerializer.INSTANCE, and index 2 uses the nested PusherData
            // serializer.
            return new KSerializer<?>[] {
                SerializerBuiltins.nullable(StringValueSerializer.INSTANCE),
                StringValueSerializer.INSTANCE,
                PusherData.$serializer.INSTANCE,
                SerializerBuiltins.nullable(StringValueSerializer.INSTANCE),
                StringValueSerializer.INSTANCE,
                SerializerBuiltins.nullable(StringValueSerializer.INSTANCE),
                SerializerBuiltins.nullable(StringValueSerializer.INSTANCE),
                StringValueSerializer.INSTANCE,
            };
        }

        @NotNull
        @Override
        public Pusher deserialize(@NotNull Decoder decoder) {
            String appDisplayName = null;
            String appId = null;
            PusherData data = null;
            String deviceDisplayName = null;
            String kind = null;
            String lang = null;
            String profileTag = null;
            String pushkey = null;
            boolean shouldContinue = true;
            int seen1 = 0;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementDecoder dec = new ElementDecoder(decoder.beginStructure(serialDesc));

            // Each element index sets bit 1 << index in seen1. For example, input with only app_id
            // and pushkey gives 2 | 128 = 130.
            while (shouldContinue) {
                int idx = dec.decodeElementIndex(serialDesc);
                switch (idx) {
                    case -1:
                        shouldContinue = false;
                        break;
                    case 0:
                        appDisplayName = (String) dec.decodeNullableSerializableElement(serialDesc, 0, StringValueSerializer.INSTANCE, appDisplayName);
                        seen1 |= 1;
                        break;
                    case 1:
                        appId = dec.decodeStringElement(serialDesc, 1);
                        seen1 |= 2;
                        break;
                    case 2:
                        // The nested object is read with PusherData's serializer, and the data
                        // held so far is passed in as the last argument.
                        data = (PusherData) dec.decodeSerializableElement(serialDesc, 2, PusherData.$serializer.INSTANCE, data);
                        seen1 |= 4;
                        break;
                    case 3:
                        deviceDisplayName = (String) dec.decodeNullableSerializableElement(serialDesc, 3, StringValueSerializer.INSTANCE, deviceDisplayName);
                        seen1 |= 8;
                        break;
                    case 4:
                        kind = dec.decodeStringElement(serialDesc, 4);
                        seen1 |= 16;
                        break;
                    case 5:
                        lang = (String) dec.decodeNullableSerializableElement(serialDesc, 5, StringValueSerializer.INSTANCE, lang);
                        seen1 |= 32;
                        break;
                    case 6:
                        profileTag = (String) dec.decodeNullableSerializableElement(serialDesc, 6, StringValueSerializer.INSTANCE, profileTag);
                        seen1 |= 64;
                        break;
                    case 7:
                        pushkey = dec.decodeStringElement(serialDesc, 7);
                        seen1 |= 128;
                        break;
                    default:
                        // An index outside 0 to 7 goes to SerializationErrors.unknownField, and the method returns without
                        // building a Pusher.
                        SerializationErrors.unknownField(idx);
                        return null;
                }
            }
            dec.endStructure(serialDesc);

            Pusher res = new Pusher();
            // With seen1 = 130 from the example above, appId and pushkey take the decoded values,
            // kind becomes the empty string, data becomes a fresh PusherData, and the four
            // optional fields stay null.
            if ((seen1 & 1) == 0) { res.appDisplayName = null; } else { res.appDisplayName = appDisplayName; }
            if ((seen1 & 2) == 0) { res.appId = ""; } else { res.appId = appId; }
            if ((seen1 & 4) == 0) { res.data = new PusherData(); } else { res.data = data; }
            if ((seen1 & 8) == 0) { res.deviceDisplayName = null; } else { res.deviceDisplayName = deviceDisplayName; }
            if ((seen1 & 16) == 0) { res.kind = ""; } else { res.kind = kind; }
            if ((seen1 & 32) == 0) { res.lang = null; } else { res.lang = lang; }
            if ((seen1 & 64) == 0) { res.profileTag = null; } else { res.profileTag = profileTag; }
            if ((seen1 & 128) == 0) { res.pushkey = ""; } else { res.pushkey = pushkey; }
            // Keeps the field stores above ordered before any later store that publishes res.
            VarHandle.storeStoreFence();
            return res;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(@NotNull Encoder encoder, @NotNull Pusher obj) {
            // Every field is read into a local first and then written in index order 0 to 7.
            String pushkey = obj.pushkey;
            String profileTag = obj.profileTag;
            String lang = obj.lang;
            String kind = obj.kind;
            String deviceDisplayName = obj.deviceDisplayName;
            PusherData data = obj.data;
            String appId = obj.appId;
            String appDisplayName = obj.appDisplayName;
            SerialDescriptor serialDesc = $serializer.descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));

            if (output.shouldEncodeElementDefault(serialDesc, 0) || appDisplayName != null)
                output.encodeNullableSerializableElement(serialDesc, 0, StringValueSerializer.INSTANCE, appDisplayName);
            if (output.shouldEncodeElementDefault(serialDesc, 1) || !KotlinEquality.areEqual(appId, ""))
                output.encodeStringElement(serialDesc, 1, appId);
            // A fresh PusherData is the default, the same one deserialize substitutes when data is
            // missing. Since PusherData.equals compares url and format, data with both null is
            // skipped unless output.k0 returns true.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || !KotlinEquality.areEqual(data, new PusherData()))
                output.encodeSerializableElement(serialDesc, 2, PusherData.$serializer.INSTANCE, data);
            if (output.shouldEncodeElementDefault(serialDesc, 3) || deviceDisplayName != null)
                output.encodeNullableSerializableElement(serialDesc, 3, StringValueSerializer.INSTANCE, deviceDisplayName);
            if (output.shouldEncodeElementDefault(serialDesc, 4) || !KotlinEquality.areEqual(kind, ""))
                output.encodeStringElement(serialDesc, 4, kind);
            if (output.shouldEncodeElementDefault(serialDesc, 5) || lang != null)
                output.encodeNullableSerializableElement(serialDesc, 5, StringValueSerializer.INSTANCE, lang);
            if (output.shouldEncodeElementDefault(serialDesc, 6) || profileTag != null)
                output.encodeNullableSerializableElement(serialDesc, 6, StringValueSerializer.INSTANCE, profileTag);
            if (output.shouldEncodeElementDefault(serialDesc, 7) || !KotlinEquality.areEqual(pushkey, ""))
                output.encodeStringElement(serialDesc, 7, pushkey);
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerBuiltins.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for callers holding an untyped value; anything that is not a Pusher fails the
            // cast with ClassCastException.
            serialize(encoder, (Pusher) o);
        }
    }
}
