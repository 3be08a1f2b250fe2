/*
 * Holds one exported settings snapshot and converts it to and from a serialized structure through
 * the nested $serializer. Serializing writes each of the nine elements only when it differs from
 * the value deserialize would restore for it, or when the encoder asks for defaults, so a skipped
 * element reads back unchanged. The events element is the only one whose serializer comes from the
 * shared serializers array, fetched at index 7 in childSerializers, deserialize and serialize
 * alike. After decoding, parseEvents maps the stored names onto MediaKind constants.
 */
package com.raldevex.synapsectrl.data.settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.BooleanElementSerializer;
import unnamed.CollectionUtils;
import unnamed.EntryIterator;
import unnamed.EnumEntryList;
import unnamed.GeneratedCode;
import unnamed.GeneratedDescriptor;
import unnamed.HashMixer;
import unnamed.IntElementSerializer;
import unnamed.KeyUtils;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import unnamed.MediaKind;
import unnamed.PluginSerializer;
import unnamed.SerializableMarker;
import unnamed.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.StringElementSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.TextJoiner;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Settings backup payload. Every field is optional when decoding; missing
 * strings become "", a missing format becomes 0 and the rest stay null.
 */
@SerializableMarker
public final class SettingsBackup {
    /**
     * Public entry point that hands out the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();

    public static KSerializer<SettingsBackup> serializer() {
        return $serializer.INSTANCE;
    }
    /** Lazily created child serializers; only the events list needs one. */
    public static final LazyValue[] serializers = {null, null, null, null, null, null, null,
            Lazies.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null};
    /**
     * deserialize never leaves this null, because an absent element becomes the empty string;
     * hashCode calls app.hashCode() with no null test, so the field must be set before hashing.
     */
    public String app;
    /**
     * Zero means "absent" in both directions: serialize omits a zero format unless defaults are
     * requested, and deserialize yields zero when the element is missing, so a written 0 and an
     * omitted one decode alike.
     */
    public int format;
    /**
     * As with app, the empty string is both the decode default and the value serialize skips, and
     * the same holds for createdAt.
     */
    public String appVersion;
    public String createdAt;
    /**
     * This and the other boxed Boolean and Integer fields use null for "not in the backup", which
     * is distinct from false or zero; serialize skips them while they are null.
     */
    public Boolean hideScreenshots;
    public Boolean hideRecents;
    public Integer intervalMinutes;
    /** [MediaKind] names; parse with [parseEvents]. */
    public List events;
    public Integer mediaThresholdGb;

    /** The exported event kinds as a set, skipping unknown names; null if absent. */
    public final Set parseEvents() {
        // Each name is looked up by a linear scan of MediaKind.entries comparing name() exactly,
        // so matching is case-sensitive and costs one pass over the constants for every stored
        // name.
        Iterable events = this.events;
        if (events != null) {
            ArrayList list = new ArrayList<>();
            // Elements are cast to String as they are read; a non-String element in the raw list
            // would fail here with ClassCastException.
            for (String name : (Iterable<String>) events) {
                EnumEntryList entries = MediaKind.entries;
                EntryIterator iterator = new EntryIterator(entries);
                Object match;
                // The loop leaves match null when the iterator runs out, which is how an unknown
                // name is detected; otherwise it stops on the first constant whose name equals the
                // string.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!KeyUtils.areEqual(((MediaKind) match).name(), name));
                MediaKind kind = (MediaKind) match;
                if (kind != null) {
                    list.add(kind);
                }
            }
            // Converting the collected list to a set drops duplicates, so a list naming one kind
            // twice plus an unknown name yields a one-element set, and an empty events list yields
            // an empty set rather than null.
            return CollectionUtils.toSet(list);
        }
        // Returning null instead of an empty set lets callers tell an absent events element from
        // an empty one.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsBackup)) {
            return false;
        }
        SettingsBackup backup = (SettingsBackup) o;
        // Fields are compared in declaration order with KeyUtils.areEqual, except format, an int,
        // which uses ==; the events lists are compared as whole lists.
        if (!KeyUtils.areEqual(this.app, backup.app)) {
            return false;
        }
        if (this.format != backup.format) {
            return false;
        }
        if (!KeyUtils.areEqual(this.appVersion, backup.appVersion)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.createdAt, backup.createdAt)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.hideScreenshots, backup.hideScreenshots)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.hideRecents, backup.hideRecents)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.intervalMinutes, backup.intervalMinutes)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.events, backup.events)) {
            return false;
        }
        if (!KeyUtils.areEqual(this.mediaThresholdGb, backup.mediaThresholdGb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, in the same field order as
        // equals, with null boxed fields contributing 0; for example, with events null and
        // mediaThresholdGb 5, the result is intervalHash*31*31 + 5. A field added to equals must
        // also be folded in here, so that equal objects still hash alike.
        int appHash = this.app.hashCode() * 31;
        int stringsHash = HashMixer.mixString(HashMixer.mixString(HashMixer.mixInt(this.format, appHash, 31), 31, this.appVersion), 31, this.createdAt);
        Boolean hideScreenshots = this.hideScreenshots;
        int screenshotsHash = (stringsHash + (hideScreenshots == null ? 0 : hideScreenshots.hashCode())) * 31;
        Boolean hideRecents = this.hideRecents;
        int recentsHash = (screenshotsHash + (hideRecents == null ? 0 : hideRecents.hashCode())) * 31;
        Integer intervalMinutes = this.intervalMinutes;
        int intervalHash = (recentsHash + (intervalMinutes == null ? 0 : intervalMinutes.hashCode())) * 31;
        List events = this.events;
        int eventsHash = (intervalHash + (events == null ? 0 : events.hashCode())) * 31;
        Integer mediaThresholdGb = this.mediaThresholdGb;
        return eventsHash + (mediaThresholdGb != null ? mediaThresholdGb.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // All fields are read into locals, then rendered in declaration order; a null boxed field
        // prints as "null", and TextJoiner.appendAll supplies the appVersion and createdAt run
        // together with their labels.
        String app = this.app;
        int format = this.format;
        String appVersion = this.appVersion;
        String createdAt = this.createdAt;
        Boolean hideScreenshots = this.hideScreenshots;
        Boolean hideRecents = this.hideRecents;
        Integer intervalMinutes = this.intervalMinutes;
        List events = this.events;
        Integer mediaThresholdGb = this.mediaThresholdGb;
        StringBuilder sb = new StringBuilder("SettingsBackup(app=");
        sb.append(app);
        sb.append(", format=");
        sb.append(format);
        sb.append(", appVersion=");
        TextJoiner.appendAll(sb, appVersion, ", createdAt=", createdAt, ", hideScreenshots=");
        sb.append(hideScreenshots);
        sb.append(", hideRecents=");
        sb.append(hideRecents);
        sb.append(", intervalMinutes=");
        sb.append(intervalMinutes);
        sb.append(", events=");
        sb.append(events);
        sb.append(", mediaThresholdGb=");
        sb.append(mediaThresholdGb);
        sb.append(")");
        return sb.toString();
    }

    /** Generated serializer for {@link SettingsBackup}. */
    @GeneratedCode
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        /**
         * Single shared serializer; the descriptor built in the static block is bound to this
         * instance.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 9 and the order of the addElement calls fix each field's index, which must
            // match the case numbers in deserialize and the indices used in serialize and
            // childSerializers; every element is added with true, matching the per-field defaults
            // deserialize applies.
            GeneratedDescriptor descriptorBuilder = new GeneratedDescriptor("com.raldevex.synapsectrl.data.settings.SettingsBackup", INSTANCE, 9);
            descriptorBuilder.addElement("app", true);
            descriptorBuilder.addElement("format", true);
            descriptorBuilder.addElement("appVersion", true);
            descriptorBuilder.addElement("createdAt", true);
            descriptorBuilder.addElement("hideScreenshots", true);
            descriptorBuilder.addElement("hideRecents", true);
            descriptorBuilder.addElement("intervalMinutes", true);
            descriptorBuilder.addElement("events", true);
            descriptorBuilder.addElement("mediaThresholdGb", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazySerializers = SettingsBackup.serializers;
            StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
            IntElementSerializer intSerializer = IntElementSerializer.INSTANCE;
            BooleanElementSerializer booleanSerializer = BooleanElementSerializer.INSTANCE;
            // One serializer per element, in index order: the non-null string and int fields use
            // the plain serializers, while the boxed fields and events are passed through
            // AnimationSpecs.nullable, matching their nullable decode and encode calls.
            return new KSerializer[]{stringSerializer, intSerializer, stringSerializer, stringSerializer,
                    AnimationSpecs.nullable(booleanSerializer), AnimationSpecs.nullable(booleanSerializer),
                    AnimationSpecs.nullable(intSerializer), AnimationSpecs.nullable((KSerializer) lazySerializers[7].getValue()),
                    AnimationSpecs.nullable(intSerializer)};
        }

        @Override
        public final SettingsBackup deserialize(Decoder decoder) {
            // Calling getClass makes a null decoder fail at once with NullPointerException.
            decoder.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            LazyValue[] lazySerializers = SettingsBackup.serializers;
            Integer mediaThresholdGb = null;
            int reading = 1;
            // Bit i of mask is set when element i is read, so a decoded value can be told apart
            // from a default; input holding only format and events sets bits 2 and 128, giving
            // mask 130.
            int mask = 0;
            String app = null;
            int format = 0;
            String appVersion = null;
            String createdAt = null;
            Boolean hideScreenshots = null;
            Boolean hideRecents = null;
            Integer intervalMinutes = null;
            List events = null;
            while (reading != 0) {
                // decodeElementIndex returns -1 when the structure has no more elements; elements
                // may arrive in any order, and a repeated index overwrites the earlier value.
                int k = beginStructure.decodeElementIndex(descriptor2);
                switch (k) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        app = beginStructure.decodeStringElement(descriptor2, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        format = beginStructure.decodeIntElement(descriptor2, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        appVersion = beginStructure.decodeStringElement(descriptor2, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        createdAt = beginStructure.decodeStringElement(descriptor2, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        // The current local is passed as the previous value, as the kotlinx
                        // decodeNullableSerializableElement call takes one.
                        hideScreenshots = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 4, BooleanElementSerializer.INSTANCE, hideScreenshots);
                        mask |= 16;
                        continue;
                    case 5:
                        hideRecents = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 5, BooleanElementSerializer.INSTANCE, hideRecents);
                        mask |= 32;
                        continue;
                    case 6:
                        intervalMinutes = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 6, IntElementSerializer.INSTANCE, intervalMinutes);
                        mask |= 64;
                        continue;
                    case 7:
                        // Uses the same lazily built serializer at index 7 that childSerializers
                        // and serialize use, so all three agree on the list format.
                        events = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 7, (KSerializer) lazySerializers[7].getValue(), events);
                        mask |= 128;
                        continue;
                    case 8:
                        mediaThresholdGb = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 8, IntElementSerializer.INSTANCE, mediaThresholdGb);
                        mask |= 256;
                        continue;
                    default:
                        // Any index outside 0..8 is handed to SerializationErrors.unknownField.
                        SerializationErrors.unknownField(k);
                        return null;
                }
            }
            // The structure is closed before the object is built, so the decoder's state is
            // finished even though no more elements are read.
            beginStructure.endStructure(descriptor2);
            SettingsBackup backup = new SettingsBackup();
            // Each field takes its decoded local when its mask bit is set and its default
            // otherwise; with mask 130, format and events come from the input, the three strings
            // become "", and the other boxed fields stay null.
            if ((mask & 1) == 0) {
                backup.app = "";
            } else {
                backup.app = app;
            }
            if ((mask & 2) == 0) {
                backup.format = 0;
            } else {
                backup.format = format;
            }
            if ((mask & 4) == 0) {
                backup.appVersion = "";
            } else {
                backup.appVersion = appVersion;
            }
            if ((mask & 8) == 0) {
                backup.createdAt = "";
            } else {
                backup.createdAt = createdAt;
            }
            if ((mask & 16) == 0) {
                backup.hideScreenshots = null;
            } else {
                backup.hideScreenshots = hideScreenshots;
            }
            if ((mask & 32) == 0) {
                backup.hideRecents = null;
            } else {
                backup.hideRecents = hideRecents;
            }
            if ((mask & 64) == 0) {
                backup.intervalMinutes = null;
            } else {
                backup.intervalMinutes = intervalMinutes;
            }
            if ((mask & 128) == 0) {
                backup.events = null;
            } else {
                backup.events = events;
            }
            // Both branches return the same instance; only mediaThresholdGb differs between them.
            if ((mask & 256) == 0) {
                backup.mediaThresholdGb = null;
                return backup;
            }
            backup.mediaThresholdGb = mediaThresholdGb;
            return backup;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SettingsBackup value) {
            // These getClass calls reject a null encoder or value before any output is written.
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            String app = value.app;
            LazyValue[] lazySerializers = SettingsBackup.serializers;
            // An element is written when shouldEncodeElementDefault asks for it or when its value
            // differs from the default deserialize would restore, so anything skipped reads back
            // as the same value.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !KeyUtils.areEqual(app, "")) {
                beginStructure.encodeStringElement(descriptor2, 0, app);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.format != 0) {
                beginStructure.encodeIntElement(descriptor2, 1, value.format);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !KeyUtils.areEqual(value.appVersion, "")) {
                beginStructure.encodeStringElement(descriptor2, 2, value.appVersion);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !KeyUtils.areEqual(value.createdAt, "")) {
                beginStructure.encodeStringElement(descriptor2, 3, value.createdAt);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.hideScreenshots != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 4, BooleanElementSerializer.INSTANCE, value.hideScreenshots);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || value.hideRecents != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 5, BooleanElementSerializer.INSTANCE, value.hideRecents);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || value.intervalMinutes != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 6, IntElementSerializer.INSTANCE, value.intervalMinutes);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || value.events != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 7, (KSerializer) lazySerializers[7].getValue(), value.events);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || value.mediaThresholdGb != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 8, IntElementSerializer.INSTANCE, value.mediaThresholdGb);
            }
            // Closes the structure after all nine elements have been considered, whether or not
            // any were written.
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the list is empty.
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SettingsBackup) o);
        }
    }

    /** Companion object for {@link SettingsBackup}. */
    public static final class Companion {
        /**
         * Always returns the same $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
