/*
 * Carries the user ID, access token and device ID of a login response and converts them to and
 * from kotlinx.serialization formats under the names user_id, access_token and device_id. The
 * nested singleton serializer decodes elements in any order, setting one readMask bit per field,
 * then fills each missing field with the empty string. Encoding checks each field separately and
 * skips any empty one unless the format requests defaults, so a partly filled response round-trips
 * to an equal object.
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
import unnamed.Hashing;
import unnamed.KeyUtils;
import unnamed.SerialErrors;
import unnamed.SerializableModel;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.TextSerializer;

@SerializableModel
public final class LoginResponse {

   public static final Companion Companion = new Companion();


   public static KSerializer<LoginResponse> serializer() {

       return $serializer.INSTANCE;

   }
   /**
    * Element 1, access_token; field order here differs from element order, which is user_id,
    * access_token, device_id.
    */
   public String accessToken;
   public String deviceId;
   public String userId;

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof LoginResponse)) {
         return false;
      } else if (!KeyUtils.areEqual(this.userId, ((LoginResponse)object).userId)) {
         return false;
      } else if (!KeyUtils.areEqual(this.accessToken, ((LoginResponse)object).accessToken)) {
         return false;
      } else if (!KeyUtils.areEqual(this.deviceId, ((LoginResponse)object).deviceId)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines all three strings, the same fields equals compares, so equal responses give equal
      // hashes.
      return this.deviceId.hashCode() + Hashing.mix(this.userId.hashCode() * 31, 31, this.accessToken);
   }

   @Override
   public final String toString() {
      String userId = this.userId;
      String accessToken = this.accessToken;
      String deviceId = this.deviceId;
      return ComposerHashing.finish(ComposerHashing.begin("LoginResponse(userId=", userId, ", accessToken=", accessToken, ", deviceId="), deviceId, ")");
   }

   @GeneratedCode
   public static final class $serializer implements ClassSerializer {

      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         // Element indices follow addElement order: 0 user_id, 1 access_token, 2 device_id;
         // childSerializers and the index checks in deserialize rely on this order.
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.api.LoginResponse", instance, 3);
         generated.addElement("user_id", true);
         generated.addElement("access_token", true);
         generated.addElement("device_id", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         TextSerializer text = TextSerializer.INSTANCE;
         // One TextSerializer per element, since all three are strings.
         return new KSerializer[]{text, text, text};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final LoginResponse deserialize(Decoder decoder) {
         SerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
         boolean reading = true;
         // readMask uses bit 1 for user_id, bit 2 for access_token and bit 4 for device_id.
         int readMask = 0;
         String userId = null;
         String accessToken = null;
         String deviceId = null;

         while (reading) {
            // Index 0 sets userId, 1 accessToken and 2 deviceId; any other index goes to
            // SerialErrors.unknownField and the method returns null.
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     SerialErrors.unknownField(index);
                     return null;
                  }

                  deviceId = structure.decodeStringElement(serialDescriptor, 2);
                  readMask |= 4;
               } else {
                  accessToken = structure.decodeStringElement(serialDescriptor, 1);
                  readMask |= 2;
               }
            } else {
               userId = structure.decodeStringElement(serialDescriptor, 0);
               readMask |= 1;
            }
         }

         structure.endStructure(serialDescriptor);
         LoginResponse response = new LoginResponse();
         // Example: an input with only user_id and device_id gives readMask 1 | 4 = 5, so (5 & 2)
         // == 0 and accessToken becomes "".
         if ((readMask & 1) == 0) {
            userId = "";
         }

         response.userId = userId;
         if ((readMask & 2) == 0) {
            accessToken = "";
         }

         response.accessToken = accessToken;
         if ((readMask & 4) == 0) {
            deviceId = "";
         }

         response.deviceId = deviceId;
         // Orders all three field stores before the object reference is returned.
         VarHandle.storeStoreFence();
         return response;
      }

      public final void serialize(Encoder encoder, LoginResponse value) {
         // Fields are read in reverse order here but still written in element order 0, 1, 2 below.
         String deviceId = value.deviceId;
         String accessToken = value.accessToken;
         String userId = value.userId;
         SerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         // Default values are written only when the format asks for them.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !KeyUtils.areEqual(userId, "")) {
            output.encodeStringElement(serialDescriptor, 0, userId);
         }

         // Each field is tested on its own, so an empty token is skipped while non-empty user and
         // device IDs are still written.
         if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !KeyUtils.areEqual(accessToken, "")) {
            output.encodeStringElement(serialDescriptor, 1, accessToken);
         }

         if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !KeyUtils.areEqual(deviceId, "")) {
            output.encodeStringElement(serialDescriptor, 2, deviceId);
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
         serialize(encoder, (LoginResponse) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return LoginResponse.$serializer.INSTANCE;
      }
   }
}
