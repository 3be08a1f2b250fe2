/*
 * Holds one device record for an admin view and converts it to and from a serialized form whose
 * six elements carry snake_case names. The nested $serializer keeps one SerialDescriptor, built
 * once in a static block. Its childSerializers, deserialize and serialize all walk element indices
 * 0 to 5 in the same order, so these three and the descriptor must change together.
 * Companion.serializer hands out the single serializer instance. Equality, hashing and the text
 * form cover all six fields.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.c90;
import unnamed.ea1;
import unnamed.ik1;
import unnamed.ix1;
import unnamed.py0;
import unnamed.qf2;
import unnamed.qy0;
import unnamed.rm;
import unnamed.ty;
import unnamed.uo0;
import unnamed.wn2;
import unnamed.zb1;

@qf2
public final class AdminDevice {
    public static final Companion Companion = new Companion();

    public static KSerializer<AdminDevice> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Element 0. deserialize sets it to an empty string when it is absent. hashCode calls its
     * hashCode directly, so it must be non-null whenever a device is hashed.
     */
    public String deviceId;

    /**
     * Elements 1 to 3 become null when absent from the input. serialize skips them when they are
     * null, unless k0 returns true.
     */
    public String displayName;

    public String lastSeenIp;

    public String lastSeenUserAgent;

    /**
     * Element 4 is boxed so that a missing value stays null rather than becoming zero.
     */
    public Long lastSeenTs;

    /**
     * Element 5 is false when absent. serialize writes a false value only when k0 returns true.
     */
    public boolean dehydrated;

    /**
     * Leaves deviceId null; deserialize assigns every field afterwards, but code that builds a
     * device here must set deviceId before hashing it.
     */
    public AdminDevice() {}

    @Override
    public final boolean equals(Object obj) {
        // Compares the six fields in declaration order through qy0.O and stops at the first
        // mismatch. dehydrated is compared as a primitive.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminDevice)) {
            return false;
        }
        AdminDevice adminDevice = (AdminDevice) obj;
        if (!qy0.O(this.deviceId, adminDevice.deviceId)) {
            return false;
        }
        if (!qy0.O(this.displayName, adminDevice.displayName)) {
            return false;
        }
        if (!qy0.O(this.lastSeenIp, adminDevice.lastSeenIp)) {
            return false;
        }
        if (!qy0.O(this.lastSeenUserAgent, adminDevice.lastSeenUserAgent)) {
            return false;
        }
        if (!qy0.O(this.lastSeenTs, adminDevice.lastSeenTs)) {
            return false;
        }
        return this.dehydrated == adminDevice.dehydrated;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash (0 for null) and then multiplies by 31, giving h0*31^5 +
        // h1*31^4 + h2*31^3 + h3*31^2 + h4*31 + hb, with silent int overflow. For example, with
        // all optional fields null and dehydrated false, the result is deviceId's hash times
        // 28629151, plus 1237.
        int result = this.deviceId.hashCode() * 31;
        result = (result + (this.displayName == null ? 0 : this.displayName.hashCode())) * 31;
        result = (result + (this.lastSeenIp == null ? 0 : this.lastSeenIp.hashCode())) * 31;
        result = (result + (this.lastSeenUserAgent == null ? 0 : this.lastSeenUserAgent.hashCode())) * 31;
        result = (result + (this.lastSeenTs == null ? 0 : this.lastSeenTs.hashCode())) * 31;
        return Boolean.hashCode(this.dehydrated) + result;
    }

    @Override
    public final String toString() {
        // Prints every field, and null values appear as the text null.
        return "AdminDevice(deviceId=" + this.deviceId + ", displayName=" + this.displayName + ", lastSeenIp=" + this.lastSeenIp + ", lastSeenUserAgent=" + this.lastSeenUserAgent + ", lastSeenTs=" + this.lastSeenTs + ", dehydrated=" + this.dehydrated + ")";
    }

    @c90
    public static final class $serializer implements uo0 {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Six elements, registered in this order; the order of the l calls fixes the indices
            // used by childSerializers, deserialize and serialize.
            ix1 serialDescriptor = new ix1("com.raldevex.synapsectrl.data.admin.AdminDevice", INSTANCE, 6);
            serialDescriptor.l("device_id", true);
            serialDescriptor.l("display_name", true);
            serialDescriptor.l("last_seen_ip", true);
            serialDescriptor.l("last_seen_user_agent", true);
            serialDescriptor.l("last_seen_ts", true);
            serialDescriptor.l("dehydrated", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Slot order matches the descriptor indices. Slot 0 uses wn2.a directly, while slots 1
            // to 4 go through py0.w, which matches the elements deserialize reads with g versus q.
            KSerializer[] serializers = new KSerializer[6];
            wn2 stringSerializer = wn2.a;
            serializers[0] = stringSerializer;
            serializers[1] = py0.w(stringSerializer);
            serializers[2] = py0.w(stringSerializer);
            serializers[3] = py0.w(stringSerializer);
            serializers[4] = py0.w(ea1.a);
            serializers[5] = rm.a;
            return serializers;
        }

        @Override
        public final AdminDevice deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            ty compositeDecoder = new ty(decoder.beginStructure(serialDescriptor));
            // Stays 1 until k returns -1.
            int reading = 1;
            // Bit n is set once element n has been read.
            int seenFields = 0;
            boolean dehydrated = false;
            String deviceId = null;
            String displayName = null;
            String lastSeenIp = null;
            String lastSeenUserAgent = null;
            Long lastSeenTs = null;
            while (reading != 0) {
                // k yields the next element index: -1 ends the loop, 0 to 5 are stored, and any
                // other value is passed to ik1.b and the method returns null.
                int index = compositeDecoder.k(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        // Only element 0 is read with g. The nullable elements use q, which also
                        // receives the value held so far.
                        deviceId = compositeDecoder.g(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        displayName = (String) compositeDecoder.q(serialDescriptor, 1, wn2.a, displayName);
                        seenFields |= 2;
                        continue;
                    case 2:
                        lastSeenIp = (String) compositeDecoder.q(serialDescriptor, 2, wn2.a, lastSeenIp);
                        seenFields |= 4;
                        continue;
                    case 3:
                        lastSeenUserAgent = (String) compositeDecoder.q(serialDescriptor, 3, wn2.a, lastSeenUserAgent);
                        seenFields |= 8;
                        continue;
                    case 4:
                        lastSeenTs = (Long) compositeDecoder.q(serialDescriptor, 4, ea1.a, lastSeenTs);
                        seenFields |= 16;
                        continue;
                    case 5:
                        dehydrated = compositeDecoder.e(serialDescriptor, 5);
                        seenFields |= 32;
                        continue;
                    default:
                        ik1.b(index);
                        return null;
                }
            }
            // n runs only after the loop has seen -1.
            compositeDecoder.n(serialDescriptor);
            AdminDevice adminDevice = new AdminDevice();
            // Any element whose bit is clear gets its default: an empty string for deviceId, null
            // for the nullable fields and false for dehydrated. For example, input with only
            // device_id and dehydrated gives seenFields 1|32 = 33, so the other four fields stay
            // null.
            if ((seenFields & 1) == 0) {
                adminDevice.deviceId = "";
            } else {
                adminDevice.deviceId = deviceId;
            }
            if ((seenFields & 2) == 0) {
                adminDevice.displayName = null;
            } else {
                adminDevice.displayName = displayName;
            }
            if ((seenFields & 4) == 0) {
                adminDevice.lastSeenIp = null;
            } else {
                adminDevice.lastSeenIp = lastSeenIp;
            }
            if ((seenFields & 8) == 0) {
                adminDevice.lastSeenUserAgent = null;
            } else {
                adminDevice.lastSeenUserAgent = lastSeenUserAgent;
            }
            if ((seenFields & 16) == 0) {
                adminDevice.lastSeenTs = null;
            } else {
                adminDevice.lastSeenTs = lastSeenTs;
            }
            if ((seenFields & 32) == 0) {
                adminDevice.dehydrated = false;
            } else {
                adminDevice.dehydrated = dehydrated;
            }
            // Keeps the field writes above from being reordered after later stores, such as the
            // one that publishes the returned object to another thread.
            VarHandle.storeStoreFence();
            return adminDevice;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AdminDevice adminDevice) {
            // Copies the fields into locals once, before encoding starts.
            boolean dehydrated = adminDevice.dehydrated;
            Long lastSeenTs = adminDevice.lastSeenTs;
            String lastSeenUserAgent = adminDevice.lastSeenUserAgent;
            String lastSeenIp = adminDevice.lastSeenIp;
            String displayName = adminDevice.displayName;
            String deviceId = adminDevice.deviceId;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            zb1 compositeEncoder = new zb1(encoder.beginStructure(serialDescriptor));
            // Each element is written when k0 returns true or the value differs from its default.
            // deviceId is written unless qy0.O matches it to an empty string, so default values
            // are left out and deserialize restores them.
            if (compositeEncoder.k0(serialDescriptor, 0) || !qy0.O(deviceId, "")) {
                compositeEncoder.T(serialDescriptor, 0, deviceId);
            }
            if (compositeEncoder.k0(serialDescriptor, 1) || displayName != null) {
                compositeEncoder.R(serialDescriptor, 1, wn2.a, displayName);
            }
            if (compositeEncoder.k0(serialDescriptor, 2) || lastSeenIp != null) {
                compositeEncoder.R(serialDescriptor, 2, wn2.a, lastSeenIp);
            }
            if (compositeEncoder.k0(serialDescriptor, 3) || lastSeenUserAgent != null) {
                compositeEncoder.R(serialDescriptor, 3, wn2.a, lastSeenUserAgent);
            }
            if (compositeEncoder.k0(serialDescriptor, 4) || lastSeenTs != null) {
                compositeEncoder.R(serialDescriptor, 4, ea1.a, lastSeenTs);
            }
            if (compositeEncoder.k0(serialDescriptor, 5) || dehydrated) {
                compositeEncoder.M(serialDescriptor, 5, dehydrated);
            }
            // V runs after all six elements, closing the structure that encoder.a opened.
            compositeEncoder.V(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return py0.j;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for callers that hold an untyped value; a non-AdminDevice argument fails the
            // cast with a ClassCastException.
            serialize(encoder, (AdminDevice) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the same shared instance on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
