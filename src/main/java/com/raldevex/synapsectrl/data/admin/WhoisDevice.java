/*
 * Holds a device's list of sessions and converts it to and from any kotlinx.serialization format
 * through the nested singleton serializer. The list's element serializer lives lazily in the
 * static serializers array, and childSerializers, deserialize and serialize all read slot 0 of it.
 * Decoding loops over element indices until the end marker and falls back to Empty.LIST when
 * sessions never arrived. Encoding leaves the list out when it equals Empty.LIST unless the format
 * wants defaults, so both directions agree.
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
public final class WhoisDevice {

   public static final Companion Companion = new Companion();


   public static KSerializer<WhoisDevice> serializer() {

       return $serializer.INSTANCE;

   }
   // Serializer of the list property, created on first use.
   public static final LazyValue[] serializers;
   /**
    * Written and read as element 0, named sessions; deserialize always stores either the decoded
    * list or Empty.LIST here.
    */
   public List sessions;

   @Override
   public final boolean equals(Object object) {
      // Equality rests only on the session lists as compared by KeyUtils.areEqual, matching
      // hashCode, which also uses only this field.
      if (this == object) {
         return true;
      } else if (!(object instanceof WhoisDevice)) {
         return false;
      } else if (!KeyUtils.areEqual(this.sessions, ((WhoisDevice)object).sessions)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.sessions.hashCode();
   }

   @Override
   public final String toString() {
      return "WhoisDevice(sessions=" + this.sessions + ")";
   }

   static {
      // Slot 0 pairs with element 0 of the descriptor; the serializer methods fetch it with
      // getValue() on each call instead of caching it locally.
      serializers = new LazyValue[]{LazyFactory.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(WhoisSession.Companion.serializer()))};
   }

   @GeneratedCode
   public static final class $serializer implements ClassSerializer {

      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;


      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         // The count 1 matches the single addElement call, and an element's position here is the
         // index that the encode and decode calls pass.
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.WhoisDevice", instance, 1);
         generated.addElement("sessions", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         LazyValue[] lazySerializers = WhoisDevice.serializers;
         return new KSerializer[]{(KSerializer)lazySerializers[0].getValue()};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final WhoisDevice deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
         LazyValue[] lazySerializers = WhoisDevice.serializers;
         boolean reading = true;
         int readMask = 0;
         List sessions = null;

         while (reading) {
            // -1 is the end marker for a structure, which stops the loop.
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  SerialErrors.unknownField(index);
                  return null;
               }

               // The list read so far is passed back as the previous value; it is null the first
               // time sessions appears.
               sessions = (List)structure.decodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), sessions);
               readMask = 1;
            }
         }

         structure.endStructure(serialDescriptor);
         WhoisDevice device = new WhoisDevice();
         // Example: an input without a sessions entry leaves readMask at 0, so the device gets
         // Empty.LIST rather than the null start value.
         if (readMask == 0) {
            sessions = Empty.LIST;
         }

         device.sessions = sessions;
         // Orders the field write before the reference escapes, so a thread handed the object sees
         // sessions already set.
         VarHandle.storeStoreFence();
         return device;
      }

      public final void serialize(Encoder encoder, WhoisDevice value) {
         List sessions = value.sessions;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         LazyValue[] lazySerializers = WhoisDevice.serializers;
         // Default values are written only when the format asks for them.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(sessions, Empty.LIST)) {
            // An omitted list is rebuilt as Empty.LIST by deserialize, so skipping it still
            // round-trips to an equal device.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), sessions);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped entry point; an argument that is not a WhoisDevice fails the cast with
         // ClassCastException.
         serialize(encoder, (WhoisDevice) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return WhoisDevice.$serializer.INSTANCE;
      }
   }
}
