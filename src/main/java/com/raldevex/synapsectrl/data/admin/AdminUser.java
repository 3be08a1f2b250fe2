/*
 * Maps one user record of an admin API to and from kotlinx serialization and gives it value
 * semantics plus a display-name helper. The nested $serializer uses one descriptor with fifteen
 * elements, and an element's index is the position of its addElement call. childSerializers, the
 * switch in deserialize and the encode calls in serialize all use those same indices. Every
 * element is optional: deserialize fills in a default for each absent one, and serialize leaves
 * out values equal to those defaults. The two sides must therefore agree on every default, or a
 * value changes on a round trip.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Empty;
import unnamed.AnimationSpecs;
import unnamed.KeyUtils;
import unnamed.StringSlice;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ComposerHashing;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.GeneratedCode;
import unnamed.LongCodec;
import unnamed.SerializationErrors;
import unnamed.GeneratedDescriptor;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.SerializableClass;
import unnamed.BooleanCodec;
import unnamed.LazyValue;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.PluginSerializer;
import unnamed.StringCodec;

@SerializableClass
public final class AdminUser {
    public static final AdminUser.Companion Companion = new AdminUser.Companion();

    public static KSerializer<AdminUser> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Indexed by element position. Only slot 14 (threepids) holds a serializer, built on its first
     * getValue; every other element gets its serializer inline in $serializer.
     */
    public static final LazyValue[] serializers = new LazyValue[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, Lazies.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(Threepid.Companion.serializer()))};
    public boolean admin;
    public String appserviceId;
    public String avatarUrl;
    public long creationTs;
    public String displayname;
    public boolean deactivated;
    public boolean erased;
    public boolean isGuest;
    public boolean locked;
    /**
     * Kept nullable, unlike creationTs, so an absent or null last_seen_ts stays null instead of
     * becoming 0.
     */
    public Long lastSeenTs;
    /**
     * deserialize never leaves this null because a missing name becomes "". hashCode and
     * getDisplayNameOrLocalpart dereference it without a null check.
     */
    public String name;
    public boolean shadowBanned;
    public boolean suspended;
    /**
     * deserialize never leaves this null because a missing list becomes Empty.INSTANCE. hashCode
     * calls threepids.hashCode() directly.
     */
    public List threepids;
    public String userType;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdminUser)) {
            return false;
        }
        AdminUser adminUser = (AdminUser) object;
        if (!KeyUtils.areEqual(this.name, adminUser.name) || !KeyUtils.areEqual(this.displayname, adminUser.displayname) || !KeyUtils.areEqual(this.avatarUrl, adminUser.avatarUrl) || this.isGuest != adminUser.isGuest || this.admin != adminUser.admin || !KeyUtils.areEqual(this.userType, adminUser.userType) || this.deactivated != adminUser.deactivated || this.erased != adminUser.erased || this.shadowBanned != adminUser.shadowBanned || this.locked != adminUser.locked || this.suspended != adminUser.suspended || this.creationTs != adminUser.creationTs || !KeyUtils.areEqual(this.lastSeenTs, adminUser.lastSeenTs) || !KeyUtils.areEqual(this.appserviceId, adminUser.appserviceId) || !KeyUtils.areEqual(this.threepids, adminUser.threepids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int appserviceHash = 0;
        int multiplier = 31;
        int result = this.name.hashCode() * multiplier;
        String displayname = this.displayname;
        if (displayname == null) {
            fieldHash = 0;
        } else {
            fieldHash = displayname.hashCode();
        }
        result = (result + fieldHash) * multiplier;
        String text = this.avatarUrl;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }
        // The two booleans are mixed by ComposerHashing.mixBoolean with the same multiplier, in
        // place of the add-and-multiply step used for strings.
        result = ComposerHashing.mixBoolean(ComposerHashing.mixBoolean((result + fieldHash) * multiplier, multiplier, this.isGuest), multiplier, this.admin);
        text = this.userType;
        result = (result + (text == null ? 0 : text.hashCode())) * multiplier;
        result = ComposerHashing.mixBoolean(ComposerHashing.mixBoolean(ComposerHashing.mixBoolean(ComposerHashing.mixBoolean(ComposerHashing.mixBoolean(result, multiplier, this.deactivated), multiplier, this.erased), multiplier, this.shadowBanned), multiplier, this.locked), multiplier, this.suspended);
        // creationTs goes through ComposerHashing.mixLong, which takes the multiplier as its last
        // argument.
        result = ComposerHashing.mixLong(this.creationTs, result, multiplier);
        Long lastSeenTs = this.lastSeenTs;
        if (lastSeenTs == null) {
            fieldHash = 0;
        } else {
            fieldHash = lastSeenTs.hashCode();
        }
        result = (result + fieldHash) * multiplier;
        text = this.appserviceId;
        if (text != null) {
            appserviceHash = text.hashCode();
        }
        result = (result + appserviceHash) * multiplier;
        // The last field is added without a final multiply, which matches the usual 31-based
        // scheme.
        return this.threepids.hashCode() + result;
    }

    @Override
    public final String toString() {
        boolean locked = this.locked;
        boolean suspended = this.suspended;
        Long lastSeenTs = this.lastSeenTs;
        List threepids = this.threepids;
        return "AdminUser(name=" + this.name + ", displayname=" + this.displayname + ", avatarUrl=" + this.avatarUrl + ", isGuest=" + this.isGuest + ", admin=" + this.admin + ", userType=" + this.userType + ", deactivated=" + this.deactivated + ", erased=" + this.erased + ", shadowBanned=" + this.shadowBanned + ", locked=" + locked + ", suspended=" + suspended + ", creationTs=" + this.creationTs + ", lastSeenTs=" + lastSeenTs + ", appserviceId=" + this.appserviceId + ", threepids=" + threepids + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

    }

    @GeneratedCode
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final com.raldevex.synapsectrl.data.admin.AdminUser.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            com.raldevex.synapsectrl.data.admin.AdminUser.$serializer serializer = new com.raldevex.synapsectrl.data.admin.AdminUser.$serializer();
            INSTANCE = serializer;
            // The 15 must equal the number of addElement calls and the lengths of the arrays in
            // childSerializers and the serializers field.
            GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.AdminUser", serializer, 15);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("displayname", true);
            pluginGeneratedSerialDescriptor.addElement("avatar_url", true);
            pluginGeneratedSerialDescriptor.addElement("is_guest", true);
            pluginGeneratedSerialDescriptor.addElement("admin", true);
            pluginGeneratedSerialDescriptor.addElement("user_type", true);
            pluginGeneratedSerialDescriptor.addElement("deactivated", true);
            pluginGeneratedSerialDescriptor.addElement("erased", true);
            pluginGeneratedSerialDescriptor.addElement("shadow_banned", true);
            pluginGeneratedSerialDescriptor.addElement("locked", true);
            pluginGeneratedSerialDescriptor.addElement("suspended", true);
            pluginGeneratedSerialDescriptor.addElement("creation_ts", true);
            pluginGeneratedSerialDescriptor.addElement("last_seen_ts", true);
            pluginGeneratedSerialDescriptor.addElement("appservice_id", true);
            pluginGeneratedSerialDescriptor.addElement("threepids", true);
            descriptor = (SerialDescriptor) pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] adminusers = com.raldevex.synapsectrl.data.admin.AdminUser.serializers;
            BooleanCodec booleanSerializer = BooleanCodec.INSTANCE;
            LongCodec longSerializer = LongCodec.INSTANCE;
            KSerializer[] arr = new KSerializer[15];
            arr[0] = StringCodec.INSTANCE;
            arr[1] = AnimationSpecs.nullable(StringCodec.INSTANCE);
            arr[2] = AnimationSpecs.nullable(StringCodec.INSTANCE);
            arr[3] = booleanSerializer;
            arr[4] = booleanSerializer;
            arr[5] = AnimationSpecs.nullable(StringCodec.INSTANCE);
            arr[6] = booleanSerializer;
            arr[7] = booleanSerializer;
            arr[8] = booleanSerializer;
            arr[9] = booleanSerializer;
            arr[10] = booleanSerializer;
            arr[11] = longSerializer;
            arr[12] = AnimationSpecs.nullable(longSerializer);
            arr[13] = AnimationSpecs.nullable(StringCodec.INSTANCE);
            arr[14] = (KSerializer) adminusers[14].getValue();
            return arr;
        }

        @Override
        public final com.raldevex.synapsectrl.data.admin.AdminUser deserialize(Decoder decoder) {
            SerialDescriptor desc = INSTANCE.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            LazyValue[] adminusers = com.raldevex.synapsectrl.data.admin.AdminUser.serializers;
            boolean reading = true;
            int present = 0;
            String name = null;
            String displayname = null;
            String avatarUrl = null;
            boolean isGuest = false;
            boolean isAdmin = false;
            String userType = null;
            boolean deactivated = false;
            boolean erased = false;
            boolean shadowBanned = false;
            boolean locked = false;
            boolean suspended = false;
            long creationTs = 0L;
            Long lastSeenTs = null;
            String appserviceId = null;
            List threepids = null;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        name = input.decodeStringElement(desc, 0);
                        present |= 1;
                        break;
                    }
                    case 1: {
                        // The current local is passed as the previous value, so a repeated element
                        // is decoded with the earlier value available.
                        displayname = (String) input.decodeNullableSerializableElement(desc, 1, StringCodec.INSTANCE, displayname);
                        present |= 2;
                        break;
                    }
                    case 2: {
                        avatarUrl = (String) input.decodeNullableSerializableElement(desc, 2, StringCodec.INSTANCE, avatarUrl);
                        present |= 4;
                        break;
                    }
                    case 3: {
                        isGuest = input.decodeBooleanElement(desc, 3);
                        present |= 8;
                        break;
                    }
                    case 4: {
                        isAdmin = input.decodeBooleanElement(desc, 4);
                        present |= 16;
                        break;
                    }
                    case 5: {
                        userType = (String) input.decodeNullableSerializableElement(desc, 5, StringCodec.INSTANCE, userType);
                        present |= 32;
                        break;
                    }
                    case 6: {
                        deactivated = input.decodeBooleanElement(desc, 6);
                        present |= 64;
                        break;
                    }
                    case 7: {
                        erased = input.decodeBooleanElement(desc, 7);
                        present |= 128;
                        break;
                    }
                    case 8: {
                        shadowBanned = input.decodeBooleanElement(desc, 8);
                        present |= 256;
                        break;
                    }
                    case 9: {
                        locked = input.decodeBooleanElement(desc, 9);
                        present |= 512;
                        break;
                    }
                    case 10: {
                        suspended = input.decodeBooleanElement(desc, 10);
                        present |= 1024;
                        break;
                    }
                    case 11: {
                        creationTs = input.decodeLongElement(desc, 11);
                        present |= 2048;
                        break;
                    }
                    case 12: {
                        lastSeenTs = (Long) input.decodeNullableSerializableElement(desc, 12, LongCodec.INSTANCE, lastSeenTs);
                        present |= 4096;
                        break;
                    }
                    case 13: {
                        appserviceId = (String) input.decodeNullableSerializableElement(desc, 13, StringCodec.INSTANCE, appserviceId);
                        present |= 8192;
                        break;
                    }
                    case 14: {
                        // Unlike the nullable elements, threepids uses the non-nullable decode
                        // call with the lazily built serializer from slot 14.
                        threepids = (List) input.decodeSerializableElement(desc, 14, (KSerializer) adminusers[14].getValue(), threepids);
                        present |= 16384;
                        break;
                    }
                    default: {
                        SerializationErrors.throwUnknownIndex(index);
                        return null;
                    }
                }
            }
            input.endStructure(desc);
            // Elements missing from the input fall back to their declared defaults.
            final AdminUser user = new AdminUser();
            // Example: input with only name and admin leaves present = 1 | 16 = 17. Only name and
            // admin take decoded values, and every other field falls back to its default.
            if ((present & 1) != 0) {
                user.name = name;
            } else {
                // An absent name becomes "", not null, which keeps hashCode safe. serialize
                // compares against this same "" to skip the element.
                user.name = "";
            }
            if ((present & 2) != 0) {
                user.displayname = displayname;
            } else {
                user.displayname = null;
            }
            if ((present & 4) != 0) {
                user.avatarUrl = avatarUrl;
            } else {
                user.avatarUrl = null;
            }
            if ((present & 8) != 0) {
                user.isGuest = isGuest;
            } else {
                user.isGuest = false;
            }
            if ((present & 16) != 0) {
                user.admin = isAdmin;
            } else {
                user.admin = false;
            }
            if ((present & 32) != 0) {
                user.userType = userType;
            } else {
                user.userType = null;
            }
            if ((present & 64) != 0) {
                user.deactivated = deactivated;
            } else {
                user.deactivated = false;
            }
            if ((present & 128) != 0) {
                user.erased = erased;
            } else {
                user.erased = false;
            }
            if ((present & 256) != 0) {
                user.shadowBanned = shadowBanned;
            } else {
                user.shadowBanned = false;
            }
            if ((present & 512) != 0) {
                user.locked = locked;
            } else {
                user.locked = false;
            }
            if ((present & 1024) != 0) {
                user.suspended = suspended;
            } else {
                user.suspended = false;
            }
            if ((present & 2048) != 0) {
                user.creationTs = creationTs;
            } else {
                user.creationTs = 0L;
            }
            if ((present & 4096) != 0) {
                user.lastSeenTs = lastSeenTs;
            } else {
                user.lastSeenTs = null;
            }
            if ((present & 8192) != 0) {
                user.appserviceId = appserviceId;
            } else {
                user.appserviceId = null;
            }
            if ((present & 16384) != 0) {
                user.threepids = threepids;
            } else {
                // serialize compares threepids against this same Empty.INSTANCE to decide whether
                // to write it.
                user.threepids = Empty.INSTANCE;
            }
            // Keeps the field writes above from being reordered after later stores, such as the
            // one that publishes the returned reference to another thread.
            VarHandle.storeStoreFence();
            return user;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.NO_SERIALIZERS;
        }

        public final void serialize(Encoder encoder, com.raldevex.synapsectrl.data.admin.AdminUser value) {
            // Mirrors deserialize: each element is written either when the format asks for
            // defaults or when its value differs from the default deserialize would supply.
            // Leaving a value out therefore decodes back to the same value.
            SerialDescriptor desc = INSTANCE.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            LazyValue[] adminusers = com.raldevex.synapsectrl.data.admin.AdminUser.serializers;
            // Elements holding their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || !KeyUtils.areEqual(value.name, "")) {
                output.encodeStringElement(desc, 0, value.name);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.displayname != null) {
                output.encodeNullableSerializableElement(desc, 1, StringCodec.INSTANCE, value.displayname);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.avatarUrl != null) {
                output.encodeNullableSerializableElement(desc, 2, StringCodec.INSTANCE, value.avatarUrl);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.isGuest) {
                output.encodeBooleanElement(desc, 3, value.isGuest);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.admin) {
                output.encodeBooleanElement(desc, 4, value.admin);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.userType != null) {
                output.encodeNullableSerializableElement(desc, 5, StringCodec.INSTANCE, value.userType);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.deactivated) {
                output.encodeBooleanElement(desc, 6, value.deactivated);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || value.erased) {
                output.encodeBooleanElement(desc, 7, value.erased);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || value.shadowBanned) {
                output.encodeBooleanElement(desc, 8, value.shadowBanned);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || value.locked) {
                output.encodeBooleanElement(desc, 9, value.locked);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.suspended) {
                output.encodeBooleanElement(desc, 10, value.suspended);
            }
            // A creation timestamp of 0 is treated as the default and left out, so it reads back
            // as 0 rather than failing.
            if (output.shouldEncodeElementDefault(desc, 11) || value.creationTs != 0L) {
                output.encodeLongElement(desc, 11, value.creationTs);
            }
            if (output.shouldEncodeElementDefault(desc, 12) || value.lastSeenTs != null) {
                output.encodeNullableSerializableElement(desc, 12, LongCodec.INSTANCE, value.lastSeenTs);
            }
            if (output.shouldEncodeElementDefault(desc, 13) || value.appserviceId != null) {
                output.encodeNullableSerializableElement(desc, 13, StringCodec.INSTANCE, value.appserviceId);
            }
            if (output.shouldEncodeElementDefault(desc, 14) || !KeyUtils.areEqual(value.threepids, Empty.INSTANCE)) {
                output.encodeSerializableElement(desc, 14, (KSerializer) adminusers[14].getValue(), value.threepids);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (com.raldevex.synapsectrl.data.admin.AdminUser) value);
        }
    }

    // Falls back to the localpart of the user id when no display name is set.
    public final String getDisplayNameOrLocalpart() {
        // A blank display name is treated the same as a null one.
        String displayname = this.displayname;
        if (displayname != null) {
            if (StringSlice.isBlank(displayname)) {
                displayname = null;
            }
            if (displayname != null) {
                return displayname;
            }
        }
        // Strips one leading "@" from name and keeps the part before the first ':'. Example: name
        // "@user:host" with displayname "  " returns "user".
        return StringSlice.substringBefore(StringSlice.removePrefix(this.name, "@"), ':');
    }
}
