/*
 * Holds a users List, a nullable next_token string and a long total, and maps them to and from
 * those keys through the $serializer singleton. The serializer for the users list comes from the
 * lazily built $childSerializers[0], which childSerializers, deserialize and serialize all read.
 * Missing elements read as Empty.EMPTY_LIST, null and 0. serialize leaves out values equal to
 * those defaults unless the encoder asks for them.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AnimationSpecs;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Empty;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lazies;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerialExceptions;
import unnamed.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.StabilityInferred;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

@Serializable
public final class UserList {
    public static final Companion Companion = new Companion();

    public static KSerializer<UserList> serializer() {
        return $serializer.INSTANCE;
    }
    // Only element 0 needs its own serializer; it is created on first use.
    public static final Lazy[] $childSerializers = {Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(AdminUser.Companion.serializer())), null, null};

    public List users;
    public long total;
    public String nextToken;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @StabilityInferred
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The wire order is users, next_token, total, unlike the field order above. Indices 0,
            // 1 and 2 in childSerializers, deserialize and serialize all follow this order.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.UserList", serializer, 3);
            generatedDescriptor.addElement("users", true);
            generatedDescriptor.addElement("next_token", true);
            generatedDescriptor.addElement("total", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Calling getValue on $childSerializers[0] runs the lazy initializer on first use;
            // later calls get the stored serializer.
            return new KSerializer[]{((KSerializer) UserList.$childSerializers[0].getValue()), AnimationSpecs.nullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE};
        }

        @Override
        public final UserList deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = UserList.$childSerializers;
            boolean reading = true;
            // Bit n is set once element n has been read.
            int presentMask = 0;
            List users = null;
            String nextToken = null;
            long total = 0L;
            // Each index stores into a local and sets its bit. users and next_token pass their
            // earlier local along as the previous value. An index past 2 goes to throwUnknownField
            // and no object is built.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    users = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), users);
                    presentMask |= 1;
                } else if (index == 1) {
                    nextToken = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, nextToken);
                    presentMask |= 2;
                } else if (index == 2) {
                    total = input.decodeLongElement(serialDescriptor, 2);
                    presentMask |= 4;
                } else {
                    SerialExceptions.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(serialDescriptor);
            UserList userList = new UserList();
            // For example, input holding only total 3 leaves the mask at 4, giving users
            // EMPTY_LIST, nextToken null and total 3.
            if ((presentMask & 1) == 0) {
                userList.users = Empty.EMPTY_LIST;
            } else {
                userList.users = users;
            }
            if ((presentMask & 2) == 0) {
                userList.nextToken = null;
            } else {
                userList.nextToken = nextToken;
            }
            if ((presentMask & 4) == 0) {
                userList.total = 0L;
            } else {
                userList.total = total;
            }
            // Orders the three field stores before later stores, such as one that publishes the
            // result to another thread.
            VarHandle.storeStoreFence();
            return userList;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, UserList userList) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = UserList.$childSerializers;
            // users is left out when areEqual reports it equal to EMPTY_LIST, next_token when it
            // is null, and total when it is 0. All three are still written if
            // shouldEncodeElementDefault is true. These are exactly the defaults deserialize fills
            // in.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(userList.users, Empty.EMPTY_LIST)) {
                output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), userList.users);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || userList.nextToken != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userList.nextToken);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || userList.total != 0) {
                output.encodeLongElement(serialDescriptor, 2, userList.total);
            }
            output.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (UserList) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserList)) {
            return false;
        }
        UserList userList = (UserList) obj;
        if (!Intrinsics.areEqual(this.users, userList.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextToken, userList.nextToken)) {
            return false;
        }
        // total is a primitive long, so it is compared with == rather than areEqual.
        return this.total == userList.total;
    }

    @Override
    public final int hashCode() {
        // Folds users, then nextToken (0 when null), then total, with multiplier 31. Long.hashCode
        // XORs the upper and lower 32 bits, so a total of 5 adds 5.
        int hashCode = this.users.hashCode() * 31;
        String str = this.nextToken;
        return Long.hashCode(this.total) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "UserList(users=" + this.users + ", nextToken=" + this.nextToken + ", total=" + this.total + ")";
    }
}
