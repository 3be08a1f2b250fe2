/*
 * Wraps the list of registration tokens and converts it to and from a structured form whose single
 * element is named registration_tokens. The list serializer is not held directly. It sits in slot
 * 0 of tokenListSerializers and is fetched through getValue() by childSerializers, deserialize and
 * serialize alike. A missing element decodes to Empty.INSTANCE, and serialize skips a list equal
 * to Empty.INSTANCE unless defaults are requested, so both directions agree on the default.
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
import unnamed.Empty;
import unnamed.GeneratedApi;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedModelSerializer;
import unnamed.KeyUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.SerializableModel;
import unnamed.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class RegistrationTokens {
    public static final Companion Companion = new Companion();

    public static KSerializer<RegistrationTokens> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * One lazy holder per serialized field, in index order; slot 0 holds the tokens list
     * serializer and is read with getValue() at each use.
     */
    public static final LazyValue[] tokenListSerializers = {LazyFactory.create(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(RegistrationToken.Companion.serializer()))};

    /**
     * deserialize never leaves this null: an input without the element yields Empty.INSTANCE.
     */
    public List<RegistrationToken> tokens;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RegistrationTokens))
            return false;
        RegistrationTokens other = (RegistrationTokens) obj;
        if (!KeyUtils.areEqual(this.tokens, other.tokens))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.tokens;
        return list.hashCode();
    }

    @Override
    public final String toString() {
        List list = this.tokens;
        StringBuilder sb = new StringBuilder("RegistrationTokens(tokens=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    @GeneratedApi
    public static final class $serializer implements GeneratedModelSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 0;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer listSerializer = (KSerializer) RegistrationTokens.tokenListSerializers[0].getValue();
            return new KSerializer[]{listSerializer};
        }

        @Override
        public final RegistrationTokens deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean decode = true;
            int fieldBits = 0;
            List tokens = null;

            while (decode) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        decode = false;
                        break;
                    case 0:
                        KSerializer listSerializer = (KSerializer) RegistrationTokens.tokenListSerializers[0].getValue();
                        // The previously decoded list is passed in, so a repeated element replaces
                        // it.
                        tokens = (List) input.decodeSerializableElement(desc, 0, listSerializer, tokens);
                        fieldBits |= 1;
                        break;
                    default:
                        // Any index other than 0 goes to throwUnknownField.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(desc);

            RegistrationTokens result = new RegistrationTokens();

            // No registration_tokens element in the input gives Empty.INSTANCE, not null.
            if ((fieldBits & 1) == 0) {
                result.tokens = Empty.INSTANCE;
            } else {
                result.tokens = tokens;
            }

            // Orders the field store before any later store that publishes result to another
            // thread.
            VarHandle.storeStoreFence();

            return result;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return AnimationSpecs.EMPTY_SERIALIZERS;
        }

        static {
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.RegistrationTokens", INSTANCE, 1);
            // The serial key registration_tokens differs from the Java field name tokens; the true
            // flag matches the default deserialize supplies.
            serialDesc.addElement("registration_tokens", true);
            descriptor = serialDesc;
        }

        public final void serialize(Encoder encoder, RegistrationTokens obj) {
            SerialDescriptor desc = descriptor;
            List tokens = obj.tokens;
            CompositeEncoder composite = encoder.beginStructure(desc);

            // A list equal to Empty.INSTANCE is omitted unless defaults are requested, and decodes
            // back as Empty.INSTANCE.
            if (composite.shouldEncodeElementDefault(desc, 0) || !KeyUtils.areEqual(tokens, Empty.INSTANCE)) {
                LazyValue serializerLazy = RegistrationTokens.tokenListSerializers[0];
                KSerializer serializer = (KSerializer) serializerLazy.getValue();
                composite.encodeSerializableElement(desc, 0, serializer, tokens);
            }

            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates; any other type throws ClassCastException.
            serialize(encoder, (RegistrationTokens) obj);
        }
    }

    public static final class Companion {
        /**
         * Always returns the same $serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
