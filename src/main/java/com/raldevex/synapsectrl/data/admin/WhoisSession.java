/*
 * Wraps a session's list of connections and maps it to and from kotlinx.serialization formats via
 * the nested singleton serializer. The connection-list serializer is built lazily and kept in the
 * static serializers array, which the serializer methods read at slot 0. Reading collects the
 * connections element until the decoder signals the end and substitutes Empty.LIST when it was
 * absent. Writing omits a value equal to Empty.LIST unless defaults are requested, so the decoded
 * and encoded forms line up.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ClassSerializer;
import unnamed.Empty;
import unnamed.GeneratedCode;
import unnamed.GeneratedDescriptor;
import unnamed.KeyUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.SerialErrors;
import unnamed.SerializableModel;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class WhoisSession {

   public static final Companion Companion = new Companion();


   public static KSerializer<WhoisSession> serializer() {

       return $serializer.INSTANCE;

   }
   // Serializer of the list property, created on first use.
   public static final LazyValue[] serializers;
   /**
    * Element 0, connections; after deserialize it is never left at the decoder's null start value.
    */
   public List connections;

   @Override
   public final boolean equals(Object object) {
      // Two sessions are equal exactly when their connection lists compare equal through
      // KeyUtils.areEqual; hashCode likewise uses only this list.
      if (this == object) {
         return true;
      } else if (!(object instanceof WhoisSession)) {
         return false;
      } else if (!KeyUtils.areEqual(this.connections, ((WhoisSession)object).connections)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.connections.hashCode();
   }

   @Override
   public final String toString() {
      return "WhoisSession(connections=" + this.connections + ")";
   }

   static {
      // Every encode and decode of a WhoisSession obtains the connection serializer from this one
      // lazy holder.
      serializers = new LazyValue[]{LazyFactory.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(WhoisConnection.Companion.serializer()))};
   }

   @GeneratedCode
   public static final class $serializer implements ClassSerializer {

      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.WhoisSession", instance, 1);
         generated.addElement("connections", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         LazyValue[] lazySerializers = WhoisSession.serializers;
         // Entry 0 is the serializer for element 0, connections, in the same order the descriptor
         // declares.
         return new KSerializer[]{(KSerializer)lazySerializers[0].getValue()};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final WhoisSession deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
         LazyValue[] lazySerializers = WhoisSession.serializers;
         boolean reading = true;
         // Bit 1 marks that connections was read at least once.
         int readMask = 0;
         List connections = null;

         while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  // Any index other than 0 is passed to SerialErrors.unknownField, and the method
                  // then returns null without calling endStructure.
                  SerialErrors.unknownField(index);
                  return null;
               }

               // Passes the current value as the previous one, so a repeated connections entry is
               // decoded with the earlier list available.
               connections = (List)structure.decodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), connections);
               readMask = 1;
            }
         }

         structure.endStructure(serialDescriptor);
         WhoisSession session = new WhoisSession();
         // Example: an input with no connections entry leaves readMask 0 and yields connections
         // set to Empty.LIST.
         if (readMask == 0) {
            connections = Empty.LIST;
         }

         session.connections = connections;
         // Keeps the connections store ordered before the object reference is returned, so a
         // thread that receives the reference sees the field set.
         VarHandle.storeStoreFence();
         return session;
      }

      public final void serialize(Encoder encoder, WhoisSession value) {
         List connections = value.connections;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         LazyValue[] lazySerializers = WhoisSession.serializers;
         // Default values are written only when the format asks for them.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(connections, Empty.LIST)) {
            // A list unequal to Empty.LIST always reaches this call; a skipped list comes back as
            // Empty.LIST on decode.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), connections);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (WhoisSession) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Returns the shared instance set up in the nested class's static block.
         return WhoisSession.$serializer.INSTANCE;
      }
   }
}
