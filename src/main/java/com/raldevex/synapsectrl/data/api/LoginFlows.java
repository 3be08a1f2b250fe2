/*
 * Holds the list of login flows and answers whether any of them is the password flow. The list is
 * converted to and from kotlinx.serialization formats by the nested singleton serializer, whose
 * element serializer is created lazily in the static serializers array and read at slot 0.
 * Decoding yields Empty.LIST when the flows element is missing, and encoding omits a list equal to
 * Empty.LIST unless defaults are requested. supportsPasswordLogin then scans the decoded LoginFlow
 * entries by their type field.
 */
package com.raldevex.synapsectrl.data.api;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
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
import unnamed.SerialErrors;
import unnamed.SerializableModel;
import unnamed.SerializerArrays;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableModel
public final class LoginFlows {

   public static final Companion Companion = new Companion();


   public static KSerializer<LoginFlows> serializer() {

       return $serializer.INSTANCE;

   }
   // Serializer of the list property, created on first use.
   public static final LazyValue[] serializers;
   /**
    * Element 0, flows; supportsPasswordLogin casts each entry to LoginFlow.
    */
   public List flows;

   /**
    * Scans flows in order and returns true at the first LoginFlow whose type equals
    * "m.login.password", false if none does. Example: types ["other", "m.login.password"] stop on
    * the second entry with true; an empty list returns false before any iteration.
    */
   public final boolean supportsPasswordLogin() {
      List flowList = this.flows;
      if (flowList != null && flowList.isEmpty()) {
         return false;
      } else {
         List loginFlows = this.flows;
         Iterator iterator = loginFlows.iterator();

         // The loop condition casts each element to LoginFlow and compares its type, so the loop
         // ends only on a match or when the iterator runs out.
         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while (!KeyUtils.areEqual(((LoginFlow)iterator.next()).type, "m.login.password"));

         return true;
      }
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof LoginFlows)) {
         return false;
      } else if (!KeyUtils.areEqual(this.flows, ((LoginFlows)object).flows)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.flows.hashCode();
   }

   @Override
   public final String toString() {
      return "LoginFlows(flows=" + this.flows + ")";
   }

   static {
      // childSerializers, deserialize and serialize all read this slot, so they share the same
      // lazily built serializer.
      serializers = new LazyValue[]{LazyFactory.lazy(LazyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(LoginFlow.Companion.serializer()))};
   }

   @GeneratedCode
   public static final class $serializer implements ClassSerializer {

      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.api.LoginFlows", instance, 1);
         generated.addElement("flows", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         LazyValue[] lazySerializers = LoginFlows.serializers;
         // Entry 0 matches element 0, flows.
         return new KSerializer[]{(KSerializer)lazySerializers[0].getValue()};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final LoginFlows deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
         LazyValue[] lazySerializers = LoginFlows.serializers;
         boolean reading = true;
         int readMask = 0;
         List flows = null;

         while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  SerialErrors.unknownField(index);
                  return null;
               }

               // Passes earlier flows as the previous value; it is null on the first occurrence.
               flows = (List)structure.decodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), flows);
               readMask = 1;
            }
         }

         structure.endStructure(serialDescriptor);
         LoginFlows loginFlows = new LoginFlows();
         if (readMask == 0) {
            // Example: a response without a flows entry leaves readMask 0, giving Empty.LIST, for
            // which supportsPasswordLogin returns false.
            flows = Empty.LIST;
         }

         loginFlows.flows = flows;
         // Orders the flows store before the object reference is returned.
         VarHandle.storeStoreFence();
         return loginFlows;
      }

      public final void serialize(Encoder encoder, LoginFlows value) {
         List flows = value.flows;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         LazyValue[] lazySerializers = LoginFlows.serializers;
         // Default values are written only when the format asks for them.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(flows, Empty.LIST)) {
            // Flows unequal to Empty.LIST always reach this call, and an omitted list decodes back
            // as Empty.LIST.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), flows);
         }

         output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts and forwards to the typed serialize; a wrong argument type throws
         // ClassCastException.
         serialize(encoder, (LoginFlows) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return LoginFlows.$serializer.INSTANCE;
      }
   }
}
