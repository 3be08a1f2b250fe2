/*
 * Carries one admin flag and converts it to and from kotlinx.serialization formats through the
 * nested singleton serializer, using the boolean serializer for its only element. Decoding reads
 * the admin element until the end marker and treats an absent flag as false. Encoding writes the
 * flag only when it is true or the format requests defaults, so false and a missing entry decode
 * alike.
 */
package com.raldevex.synapsectrl.data.api;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.BoolSerializer;
import unnamed.ClassSerializer;
import unnamed.GeneratedCode;
import unnamed.GeneratedDescriptor;
import unnamed.SerialErrors;
import unnamed.SerializableModel;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class AdminStatus {

   public static final Companion Companion = new Companion();


   public static KSerializer<AdminStatus> serializer() {

       return $serializer.INSTANCE;

   }
   /**
    * Element 0, admin; false is both the Java default and the fallback deserialize uses.
    */
   public boolean admin;

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof AdminStatus)) {
         return false;
      } else if (this.admin != ((AdminStatus)object).admin) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals comparing
      // only this flag.
      return Boolean.hashCode(this.admin);
   }

   @Override
   public final String toString() {
      return "AdminStatus(admin=" + this.admin + ")";
   }

   @GeneratedCode
   public static final class $serializer implements ClassSerializer {

      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.api.AdminStatus", instance, 1);
         generated.addElement("admin", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Only one child serializer, since the class has a single boolean element.
         return new KSerializer[]{BoolSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final AdminStatus deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
         boolean reading = true;
         // Bit 1 records that admin arrived.
         int readMask = 0;
         boolean admin = false;

         while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  SerialErrors.unknownField(index);
                  // An unexpected index goes to SerialErrors.unknownField and decoding stops with
                  // null.
                  return null;
               }

               admin = structure.decodeBooleanElement(serialDescriptor, 0);
               readMask = 1;
            }
         }

         structure.endStructure(serialDescriptor);
         AdminStatus status = new AdminStatus();
         if (readMask == 0) {
            // Example: an input with no admin entry leaves readMask 0, and the status reads admin
            // as false.
            admin = false;
         }

         status.admin = admin;
         // Makes the admin store visible before the object reference is returned and shared.
         VarHandle.storeStoreFence();
         return status;
      }

      public final void serialize(Encoder encoder, AdminStatus value) {
         boolean admin = value.admin;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         // Default values are written only when the format asks for them.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || admin) {
            // Example: admin true is always written; admin false is written only when
            // shouldEncodeElementDefault returns true.
            output.encodeBooleanElement(serialDescriptor, 0, admin);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridges the untyped interface call to the typed overload by casting; other types throw
         // ClassCastException.
         serialize(encoder, (AdminStatus) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return AdminStatus.$serializer.INSTANCE;
      }
   }
}
