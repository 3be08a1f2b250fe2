/*
 * Holds a list of reports, a nullable nextToken string and a total count, and maps them to the
 * elements user_reports, next_token and total through the nested $serializer. The list's
 * serializer lives in slot 0 of the shared serializers$delegate array and is fetched with
 * getValue() in childSerializers, deserialize and serialize alike, so that slot must stay aligned
 * with descriptor index 0. Decoding fills absent elements with Empty.LIST, null and 0. Encoding
 * omits fields equal to those values unless the encoder requests defaults.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.AnimationSpecs;
import unnamed.DecodingErrors;
import unnamed.Empty;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.GeneratedDeclaration;
import unnamed.GeneratedDescriptor;
import unnamed.KeyUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.LongValueSerializer;
import unnamed.ModelSerializer;
import unnamed.SerializableModel;
import unnamed.StringValueSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class UserReports {
    public static final Companion Companion = new Companion();

    public static KSerializer<UserReports> serializer() {
        return $serializer.INSTANCE;
    }
    // Lazily created element serializers; only the list field needs one.
    public static final LazyValue[] serializers$delegate;
    /**
     * Holds Empty.LIST after decoding when user_reports is absent. Serialize skips the element
     * when the field equals Empty.LIST.
     */
    public List reports;
    public String nextToken;
    public long total;

    @GeneratedDeclaration
    public static final class $serializer implements ModelSerializer<UserReports> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order matches descriptor indexes: the lazily created list serializer, a nullable
            // string for nextToken, and a plain long for total.
            return new KSerializer[]{(KSerializer) UserReports.serializers$delegate[0].getValue(), AnimationSpecs.nullable(StringValueSerializer.INSTANCE), LongValueSerializer.INSTANCE};
        }

        @Override
        public UserReports deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The array is read once into a local and reused for each list element met in the
            // loop.
            LazyValue[] lazySerializers = UserReports.serializers$delegate;
            boolean reading = true;
            List list = null;
            String nextToken = null;
            long total = 0;
            // One bit per decoded field; fields left unset get their defaults below.
            int seen = 0;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        // The list decoded so far is passed in as the previous value, so a
                        // repeated user_reports element is decoded again with it.
                        list = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                        seen |= 1;
                    } else if (index == 1) {
                        nextToken = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringValueSerializer.INSTANCE, nextToken);
                        seen |= 2;
                    } else {
                        if (index != 2) {
                            // Any index other than -1, 0, 1 or 2 goes to
                            // DecodingErrors.unknownField.
                            DecodingErrors.unknownField(index);
                            return null;
                        }
                        total = composite.decodeLongElement(descriptor, 2);
                        seen |= 4;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            UserReports userReports = new UserReports();
            // Example: input carrying only total gives seen = 4, so reports becomes Empty.LIST and
            // nextToken stays null.
            if ((seen & 1) == 0) {
                userReports.reports = Empty.LIST;
            } else {
                userReports.reports = list;
            }
            if ((seen & 2) == 0) {
                userReports.nextToken = null;
            } else {
                userReports.nextToken = nextToken;
            }
            if ((seen & 4) == 0) {
                userReports.total = 0L;
            } else {
                userReports.total = total;
            }
            // Keeps the field writes ordered before any later store that publishes the returned
            // object.
            VarHandle.storeStoreFence();
            return userReports;
        }

        @Override
        public void serialize(Encoder encoder, UserReports value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = UserReports.serializers$delegate;
            // Default values are only written when the format asks for them.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !KeyUtils.areEqual(value.reports, Empty.LIST)) {
                // The list element is encoded with the same slot-0 serializer that deserialize
                // uses.
                output.encodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), value.reports);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.nextToken != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringValueSerializer.INSTANCE, value.nextToken);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.total != 0L) {
                output.encodeLongElement(descriptor, 2, value.total);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The three addElement calls fix indexes 0, 1 and 2 for the list, the token and the
            // total, in that order.
            GeneratedDescriptor navigation = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.UserReports", serializer, 3);
            navigation.addElement("user_reports", true);
            navigation.addElement("next_token", true);
            navigation.addElement("total", true);
            descriptor = navigation;
        }
    }

    public static final class Companion {
        public final KSerializer<UserReports> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserReports)) {
            return false;
        }
        UserReports userReports = (UserReports) other;
        return KeyUtils.areEqual(this.reports, userReports.reports) && KeyUtils.areEqual(this.nextToken, userReports.nextToken) && this.total == userReports.total;
    }

    @Override
    public final int hashCode() {
        // Computed as (reports hash * 31 + token hash, or 0 when null) * 31 +
        // Long.hashCode(total). Example: a reports hash of 1, a null token and total 5 give (31 +
        // 0) * 31 + 5 = 966.
        int hash = this.reports.hashCode() * 31;
        String token = this.nextToken;
        return Long.hashCode(this.total) + ((hash + (token == null ? 0 : token.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        List list = this.reports;
        String token = this.nextToken;
        long count = this.total;
        StringBuilder sb = new StringBuilder("UserReports(reports=");
        sb.append(list);
        sb.append(", nextToken=");
        sb.append(token);
        sb.append(", total=");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }

    static {
        // Only slot 0, the list serializer, is created. Slots 1 and 2 stay null because nextToken
        // and total use fixed serializers directly.
        serializers$delegate = new LazyValue[]{LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(UserReport.Companion.serializer())), null, null};
    }
}
