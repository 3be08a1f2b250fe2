/*
 * Describes one login flow by its type string and converts it to and from kotlinx.serialization
 * formats through the nested singleton serializer. Decoding takes the type element as a string and
 * uses the empty string when it is missing. Encoding skips an empty type unless defaults are
 * requested, so both sides treat "" as the absent value. LoginFlows reads the type of each entry
 * when checking for password login.
 */
package com.raldevex.synapsectrl.data.api;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ClassSerializer;
import unnamed.ComposerHashing;
import unnamed.GeneratedCode;
import unnamed.GeneratedDescriptor;
import unnamed.KeyUtils;
import unnamed.SerialErrors;
import unnamed.SerializableModel;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.TextSerializer;

@SerializableModel
public final class LoginFlow {

   public static final Companion Companion = new Companion();


   public static KSerializer<LoginFlow> serializer() {

       return $serializer.INSTANCE;

   }
   /**
    * Element 0, type; deserialize sets it to the decoded string, or to "" when the element never
    * appears.
    */
   public String type;

   @Override
   public final boolean equals(Object object) {
      // Equality depends only on type via KeyUtils.areEqual, and hashCode hashes the same string.
      if (this == object) {
         return true;
      } else if (!(object instanceof LoginFlow)) {
         return false;
      } else if (!KeyUtils.areEqual(this.type, ((LoginFlow)object).type)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode();
   }

   @Override
   public final String toString() {
      return ComposerHashing.wrap("LoginFlow(type=", this.type, ")");
   }

   @GeneratedCode
   public static final class $serializer implements ClassSerializer {

      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.api.LoginFlow", instance, 1);
         generated.addElement("type", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The single string element uses the shared TextSerializer.
         return new KSerializer[]{TextSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final LoginFlow deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
         boolean reading = true;
         int readMask = 0;
         String type = null;

         while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  SerialErrors.unknownField(index);
                  return null;
               }

               // A later type entry overwrites an earlier one, since each read replaces the local
               // value.
               type = structure.decodeStringElement(serialDescriptor, 0);
               readMask = 1;
            }
         }

         structure.endStructure(serialDescriptor);
         LoginFlow flow = new LoginFlow();
         if (readMask == 0) {
            // Example: a flow with no type entry decodes with type "" rather than null.
            type = "";
         }

         flow.type = type;
         // Orders the type store before the object is handed to the caller.
         VarHandle.storeStoreFence();
         return flow;
      }

      public final void serialize(Encoder encoder, LoginFlow value) {
         String type = value.type;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         // Default values are written only when the format asks for them.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(type, "")) {
            // Example: type "" is skipped unless defaults are requested; any other string is
            // written as element 0.
            output.encodeStringElement(serialDescriptor, 0, type);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts and delegates to the typed serialize; other argument types throw
         // ClassCastException.
         serialize(encoder, (LoginFlow) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return LoginFlow.$serializer.INSTANCE;
      }
   }
}
