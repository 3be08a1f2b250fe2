/*
 * Reads and writes one room record in a structured format through the nested serializer, and adds
 * value equality, a text form and a display-name choice on top. The nested $serializer singleton
 * is the entry point, reached through Companion.serializer(). Its descriptor, built once in a
 * static block, fixes the 21 element names and indices that childSerializers, deserialize and
 * serialize all rely on. Decoding accepts elements in any order, records which ones arrived in a
 * bit mask, then fills the missing ones with per-field defaults. Encoding skips any field still at
 * that same default unless the encoder asks for defaults, so the two sides round-trip.
 */
package com.raldevex.synapsectrl.data.admin;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerialErrors;
import unnamed.SerializableClass;
import unnamed.SerializerAnnotation;
import unnamed.SerializerSupport;
import unnamed.StringChecks;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Plain mutable record with public, writable fields, so equals and hashCode reflect whatever the
 * fields hold at call time; a room used as a hash key must not be changed while it is stored.
 */
@SerializableClass
public final class AdminRoom {
   /**
    * Element 0 under the key room_id, and the only String the serializer treats as non-nullable;
    * hashCode dereferences it, so it must be non-null before hashCode runs, and deserialize always
    * sets it, using an empty string when the key is absent.
    */
   public String roomId;
   public String name;
   public String topic;
   public String avatar;
   public String canonicalAlias;
   /**
    * Elements 5 to 7 are longs that decode to 0 when absent and are left out of the output when
    * they are 0.
    */
   public long joinedMembers;
   public long joinedLocalMembers;
   public long joinedLocalDevices;
   public String version;
   public String creator;
   public String encryption;
   /**
    * Element 11; its decode default is true, unlike every other boolean here, so serialize writes
    * it only when it is false.
    */
   public boolean federatable;
   /**
    * Element 12, carried under the serial key public and printed as public= by toString.
    */
   public boolean isPublic;
   public String joinRules;
   public String guestAccess;
   public String historyVisibility;
   /**
    * Element 16, a long with the same default-0 handling as the member counts.
    */
   public long stateEvents;
   public String roomType;
   /**
    * Elements 18 and 19 both default to false, so they are written only when true.
    */
   public boolean forgotten;
   public boolean tombstoned;
   /**
    * Element 20, the last one; hashCode adds it without a trailing multiply by 31.
    */
   public String replacementRoom;
   /**
    * Static handle whose serializer() method returns the shared $serializer instance.
    */
   public static final Companion Companion = new Companion();

   public static KSerializer<AdminRoom> serializer() {
       return $serializer.INSTANCE;
   }

   // Name if not blank, else canonical alias if not blank, else the room id.
   public final String getDisplayName() {
      String candidate = this.name;
      if (candidate != null) {
         // A blank candidate is turned into null so the next check falls through; for example,
         // name "  " with canonicalAlias "#lobby" gives "#lobby", and when both are null or blank
         // the result is roomId even if that is empty.
         String it = !StringChecks.isBlank(candidate) ? candidate : null;
         if (it != null) {
            return it;
         }
      }

      candidate = this.canonicalAlias;
      if (candidate != null) {
         String it = !StringChecks.isBlank(candidate) ? candidate : null;
         if (it != null) {
            return it;
         }
      }

      return this.roomId;
   }

   /**
    * Leaves every field at its Java default, so roomId is null and federatable is false here,
    * whereas deserialize fills a missing room_id with an empty string and a missing federatable
    * with true; rooms built by hand need roomId set before hashCode is used.
    */
   public AdminRoom() {
   }

   /**
    * Compares all 21 fields in declaration order and returns false at the first difference;
    * primitives use == while every String, roomId included, goes through Equality.areEqual. Any
    * field added here must also be folded into hashCode so that equal rooms keep equal hashes.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdminRoom)) {
         return false;
      } else {
         AdminRoom room = (AdminRoom)other;
         if (!Equality.areEqual(this.roomId, room.roomId)) {
            return false;
         } else if (!Equality.areEqual(this.name, room.name)) {
            return false;
         } else if (!Equality.areEqual(this.topic, room.topic)) {
            return false;
         } else if (!Equality.areEqual(this.avatar, room.avatar)) {
            return false;
         } else if (!Equality.areEqual(this.canonicalAlias, room.canonicalAlias)) {
            return false;
         } else if (this.joinedMembers != room.joinedMembers) {
            return false;
         } else if (this.joinedLocalMembers != room.joinedLocalMembers) {
            return false;
         } else if (this.joinedLocalDevices != room.joinedLocalDevices) {
            return false;
         } else if (!Equality.areEqual(this.version, room.version)) {
            return false;
         } else if (!Equality.areEqual(this.creator, room.creator)) {
            return false;
         } else if (!Equality.areEqual(this.encryption, room.encryption)) {
            return false;
         } else if (this.federatable != room.federatable) {
            return false;
         } else if (this.isPublic != room.isPublic) {
            return false;
         } else if (!Equality.areEqual(this.joinRules, room.joinRules)) {
            return false;
         } else if (!Equality.areEqual(this.guestAccess, room.guestAccess)) {
            return false;
         } else if (!Equality.areEqual(this.historyVisibility, room.historyVisibility)) {
            return false;
         } else if (this.stateEvents != room.stateEvents) {
            return false;
         } else if (!Equality.areEqual(this.roomType, room.roomType)) {
            return false;
         } else if (this.forgotten != room.forgotten) {
            return false;
         } else if (this.tombstoned != room.tombstoned) {
            return false;
         } else {
            return Equality.areEqual(this.replacementRoom, room.replacementRoom);
         }
      }
   }

   /**
    * Folds every field with the multiply-by-31 pattern: each step adds the field's hash to the
    * running value and multiplies by 31, and int overflow wraps silently. Null strings add 0,
    * longs use Long.hashCode (5 gives 5), and booleans use Boolean.hashCode (1231 for true, 1237
    * for false).
    */
   @Override
   public final int hashCode() {
      int result = this.roomId.hashCode() * 31;
      result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
      result = (result + (this.topic == null ? 0 : this.topic.hashCode())) * 31;
      result = (result + (this.avatar == null ? 0 : this.avatar.hashCode())) * 31;
      result = (result + (this.canonicalAlias == null ? 0 : this.canonicalAlias.hashCode())) * 31;
      result = (result + Long.hashCode(this.joinedMembers)) * 31;
      result = (result + Long.hashCode(this.joinedLocalMembers)) * 31;
      result = (result + Long.hashCode(this.joinedLocalDevices)) * 31;
      result = (result + (this.version == null ? 0 : this.version.hashCode())) * 31;
      result = (result + (this.creator == null ? 0 : this.creator.hashCode())) * 31;
      result = (result + (this.encryption == null ? 0 : this.encryption.hashCode())) * 31;
      result = (result + Boolean.hashCode(this.federatable)) * 31;
      result = (result + Boolean.hashCode(this.isPublic)) * 31;
      result = (result + (this.joinRules == null ? 0 : this.joinRules.hashCode())) * 31;
      result = (result + (this.guestAccess == null ? 0 : this.guestAccess.hashCode())) * 31;
      result = (result + (this.historyVisibility == null ? 0 : this.historyVisibility.hashCode())) * 31;
      result = (result + Long.hashCode(this.stateEvents)) * 31;
      result = (result + (this.roomType == null ? 0 : this.roomType.hashCode())) * 31;
      result = (result + Boolean.hashCode(this.forgotten)) * 31;
      result = (result + Boolean.hashCode(this.tombstoned)) * 31;
      return result + (this.replacementRoom == null ? 0 : this.replacementRoom.hashCode());
   }

   /**
    * Lists all fields in declaration order; isPublic is printed under the label public, matching
    * its serial key, and null fields appear as the text null.
    */
   @Override
   public final String toString() {
      return "AdminRoom(roomId=" + this.roomId + ", name=" + this.name + ", topic=" + this.topic + ", avatar=" + this.avatar + ", canonicalAlias=" + this.canonicalAlias + ", joinedMembers=" + this.joinedMembers + ", joinedLocalMembers=" + this.joinedLocalMembers + ", joinedLocalDevices=" + this.joinedLocalDevices + ", version=" + this.version + ", creator=" + this.creator + ", encryption=" + this.encryption + ", federatable=" + this.federatable + ", public=" + this.isPublic + ", joinRules=" + this.joinRules + ", guestAccess=" + this.guestAccess + ", historyVisibility=" + this.historyVisibility + ", stateEvents=" + this.stateEvents + ", roomType=" + this.roomType + ", forgotten=" + this.forgotten + ", tombstoned=" + this.tombstoned + ", replacementRoom=" + this.replacementRoom + ")";
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return AdminRoom.$serializer.INSTANCE;
      }
   }

   /**
    * Keeps no mutable fields; all per-call state lives in locals of deserialize and serialize, and
    * the one INSTANCE is handed out by Companion.
    */
   @SerializerAnnotation
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final AdminRoom.$serializer INSTANCE = new AdminRoom.$serializer();
      /**
       * Set once by the static block and returned by getDescriptor; its element indices drive
       * every switch case, mask bit and encode call below.
       */
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      /**
       * Returns one serializer per element, in descriptor order: index 0 (room_id) is a plain
       * string, indices 5, 6, 7 and 16 are longs, 11, 12, 18 and 19 are booleans, and every other
       * String is wrapped by SerializerSupport.nullable. Reordering this array without the
       * descriptor would pair elements with the wrong serializer.
       */
      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         LongSerializer longSerializer = LongSerializer.INSTANCE;
         BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
         return new KSerializer[]{
               stringSerializer,
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               longSerializer,
               longSerializer,
               longSerializer,
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               booleanSerializer,
               booleanSerializer,
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               SerializerSupport.nullable(stringSerializer),
               longSerializer,
               SerializerSupport.nullable(stringSerializer),
               booleanSerializer,
               booleanSerializer,
               SerializerSupport.nullable(stringSerializer)
         };
      }

      /**
       * Reads elements as the decoder reports their indices, in whatever order they arrive,
       * storing each in a local and setting bit 1 << index in mask; after the structure ends it
       * builds the room, taking the local where the bit is set and the field default otherwise.
       * For example, input with only room_id and canonical_alias leaves mask at 1 | 16 = 17, so
       * federatable becomes true, joinedMembers 0 and name null.
       */
      @Override
      public final AdminRoom deserialize(Decoder decoder) {
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         // Bit n is set once element n has been read.
         int mask = 0;
         String roomId = null;
         String name = null;
         String topic = null;
         String avatar = null;
         String canonicalAlias = null;
         long joinedMembers = 0L;
         long joinedLocalMembers = 0L;
         long joinedLocalDevices = 0L;
         String version = null;
         String creator = null;
         String encryption = null;
         // These starting values match the defaults applied after the loop, so when a default
         // changes, the local here, the fallback branch below and the skip test in serialize must
         // all change together.
         boolean federatable = true;
         boolean isPublic = false;
         String joinRules = null;
         String guestAccess = null;
         String historyVisibility = null;
         long stateEvents = 0L;
         String roomType = null;
         boolean forgotten = false;
         boolean tombstoned = false;
         String replacementRoom = null;
         boolean reading = true;

         while(reading) {
            // Each call yields the next element index present in the input, or -1 once the
            // structure has no more elements.
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               roomId = input.decodeStringElement(serialDesc, 0);
               mask |= 1;
               break;
            case 1:
               // The current local, null on first sight, is passed in as the previous value for
               // this element; if the key repeats, the later decoded value replaces the earlier
               // one in the local.
               name = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, name);
               mask |= 2;
               break;
            case 2:
               topic = (String)input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, topic);
               mask |= 4;
               break;
            case 3:
               avatar = (String)input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, avatar);
               mask |= 8;
               break;
            case 4:
               canonicalAlias = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, canonicalAlias);
               mask |= 16;
               break;
            case 5:
               joinedMembers = input.decodeLongElement(serialDesc, 5);
               mask |= 32;
               break;
            case 6:
               joinedLocalMembers = input.decodeLongElement(serialDesc, 6);
               mask |= 64;
               break;
            case 7:
               joinedLocalDevices = input.decodeLongElement(serialDesc, 7);
               mask |= 128;
               break;
            case 8:
               version = (String)input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, version);
               mask |= 256;
               break;
            case 9:
               creator = (String)input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, creator);
               mask |= 512;
               break;
            case 10:
               encryption = (String)input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, encryption);
               mask |= 1024;
               break;
            case 11:
               federatable = input.decodeBooleanElement(serialDesc, 11);
               mask |= 2048;
               break;
            case 12:
               isPublic = input.decodeBooleanElement(serialDesc, 12);
               mask |= 4096;
               break;
            case 13:
               joinRules = (String)input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, joinRules);
               mask |= 8192;
               break;
            case 14:
               guestAccess = (String)input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, guestAccess);
               mask |= 16384;
               break;
            case 15:
               historyVisibility = (String)input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, historyVisibility);
               mask |= 32768;
               break;
            case 16:
               stateEvents = input.decodeLongElement(serialDesc, 16);
               mask |= 65536;
               break;
            case 17:
               roomType = (String)input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, roomType);
               mask |= 131072;
               break;
            case 18:
               forgotten = input.decodeBooleanElement(serialDesc, 18);
               mask |= 262144;
               break;
            case 19:
               tombstoned = input.decodeBooleanElement(serialDesc, 19);
               mask |= 524288;
               break;
            case 20:
               replacementRoom = (String)input.decodeNullableSerializableElement(serialDesc, 20, StringSerializer.INSTANCE, replacementRoom);
               // Element 20 uses bit 1 << 20 = 1048576, the highest bit this mask needs, so all 21
               // flags fit in one int.
               mask |= 1048576;
               break;
            // Any index outside -1 to 20 goes to SerialErrors.throwUnknownIndex; the return null
            // after it is reached only on a path where that call returns.
            default:
               SerialErrors.throwUnknownIndex(index);
               return null;
            }
         }

         // Reached only after the loop has seen -1; a throw from the default case skips both
         // endStructure and building the room.
         input.endStructure(serialDesc);
         // Every field of the fresh room is assigned below, so none keeps the no-arg constructor's
         // Java default.
         AdminRoom room = new AdminRoom();
         // A missing room_id becomes an empty string rather than null, which keeps roomId non-null
         // for hashCode.
         if ((mask & 1) == 0) {
            room.roomId = "";
         } else {
            room.roomId = roomId;
         }

         if ((mask & 2) == 0) {
            room.name = null;
         } else {
            room.name = name;
         }

         if ((mask & 4) == 0) {
            room.topic = null;
         } else {
            room.topic = topic;
         }

         if ((mask & 8) == 0) {
            room.avatar = null;
         } else {
            room.avatar = avatar;
         }

         if ((mask & 16) == 0) {
            room.canonicalAlias = null;
         } else {
            room.canonicalAlias = canonicalAlias;
         }

         if ((mask & 32) == 0) {
            room.joinedMembers = 0L;
         } else {
            room.joinedMembers = joinedMembers;
         }

         if ((mask & 64) == 0) {
            room.joinedLocalMembers = 0L;
         } else {
            room.joinedLocalMembers = joinedLocalMembers;
         }

         if ((mask & 128) == 0) {
            room.joinedLocalDevices = 0L;
         } else {
            room.joinedLocalDevices = joinedLocalDevices;
         }

         if ((mask & 256) == 0) {
            room.version = null;
         } else {
            room.version = version;
         }

         if ((mask & 512) == 0) {
            room.creator = null;
         } else {
            room.creator = creator;
         }

         if ((mask & 1024) == 0) {
            room.encryption = null;
         } else {
            room.encryption = encryption;
         }

         // federatable is the one field whose fallback is true; the other booleans fall back to
         // false, longs to 0 and nullable strings to null.
         if ((mask & 2048) == 0) {
            room.federatable = true;
         } else {
            room.federatable = federatable;
         }

         if ((mask & 4096) == 0) {
            room.isPublic = false;
         } else {
            room.isPublic = isPublic;
         }

         if ((mask & 8192) == 0) {
            room.joinRules = null;
         } else {
            room.joinRules = joinRules;
         }

         if ((mask & 16384) == 0) {
            room.guestAccess = null;
         } else {
            room.guestAccess = guestAccess;
         }

         if ((mask & 32768) == 0) {
            room.historyVisibility = null;
         } else {
            room.historyVisibility = historyVisibility;
         }

         if ((mask & 65536) == 0) {
            room.stateEvents = 0L;
         } else {
            room.stateEvents = stateEvents;
         }

         if ((mask & 131072) == 0) {
            room.roomType = null;
         } else {
            room.roomType = roomType;
         }

         if ((mask & 262144) == 0) {
            room.forgotten = false;
         } else {
            room.forgotten = forgotten;
         }

         if ((mask & 524288) == 0) {
            room.tombstoned = false;
         } else {
            room.tombstoned = tombstoned;
         }

         if ((mask & 1048576) == 0) {
            room.replacementRoom = null;
         } else {
            room.replacementRoom = replacementRoom;
         }

         // Keeps all the plain field stores above ahead of any later store that publishes the
         // returned reference.
         VarHandle.storeStoreFence();
         return room;
      }

      /**
       * Writes each element only when it differs from its decode default or when
       * output.shouldEncodeDefaults returns true, so an omitted field decodes back to the same
       * value; for example, roomId "" is skipped and federatable is written only when false.
       * Indices here must match the descriptor and deserialize.
       */
      public final void serialize(Encoder encoder, AdminRoom value) {
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         // roomId is compared with an empty string, not null, because that is its decode default.
         if (output.shouldEncodeElementDefault(serialDesc, 0) || !Equality.areEqual(value.roomId, "")) {
            output.encodeStringElement(serialDesc, 0, value.roomId);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.name);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 2) || value.topic != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.topic);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 3) || value.avatar != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.avatar);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 4) || value.canonicalAlias != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.canonicalAlias);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 5) || value.joinedMembers != 0L) {
            output.encodeLongElement(serialDesc, 5, value.joinedMembers);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 6) || value.joinedLocalMembers != 0L) {
            output.encodeLongElement(serialDesc, 6, value.joinedLocalMembers);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 7) || value.joinedLocalDevices != 0L) {
            output.encodeLongElement(serialDesc, 7, value.joinedLocalDevices);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 8) || value.version != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, value.version);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 9) || value.creator != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, value.creator);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 10) || value.encryption != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, value.encryption);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 11) || !value.federatable) {
            output.encodeBooleanElement(serialDesc, 11, value.federatable);
         }

         // isPublic, forgotten and tombstoned default to false, so each of them is written only
         // when true.
         if (output.shouldEncodeElementDefault(serialDesc, 12) || value.isPublic) {
            output.encodeBooleanElement(serialDesc, 12, value.isPublic);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 13) || value.joinRules != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, value.joinRules);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 14) || value.guestAccess != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, value.guestAccess);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 15) || value.historyVisibility != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, value.historyVisibility);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 16) || value.stateEvents != 0L) {
            output.encodeLongElement(serialDesc, 16, value.stateEvents);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 17) || value.roomType != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, value.roomType);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 18) || value.forgotten) {
            output.encodeBooleanElement(serialDesc, 18, value.forgotten);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 19) || value.tombstoned) {
            output.encodeBooleanElement(serialDesc, 19, value.tombstoned);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 20) || value.replacementRoom != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, StringSerializer.INSTANCE, value.replacementRoom);
         }

         output.endStructure(serialDesc);
      }

      /**
       * Untyped bridge for the serializer interface; it casts and delegates, so a value of any
       * other type fails with ClassCastException.
       */
      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (AdminRoom)value);
      }

      /**
       * AdminRoom has no type parameters, so there are no serializers to supply.
       */
      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerSupport.EMPTY_SERIALIZERS;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // Registers the 21 elements under their serial keys, each with the flag true; the call
         // order is what assigns indices 0 to 20, so a new field must be appended here and matched
         // in childSerializers, the decode switch, the mask bits and serialize.
         GeneratedDescriptor generated = new GeneratedDescriptor("com.raldevex.synapsectrl.data.admin.AdminRoom", INSTANCE, 21);
         generated.addElement("room_id", true);
         generated.addElement("name", true);
         generated.addElement("topic", true);
         generated.addElement("avatar", true);
         generated.addElement("canonical_alias", true);
         generated.addElement("joined_members", true);
         generated.addElement("joined_local_members", true);
         generated.addElement("joined_local_devices", true);
         generated.addElement("version", true);
         generated.addElement("creator", true);
         generated.addElement("encryption", true);
         generated.addElement("federatable", true);
         // Index 12 is stored under the key public, which maps to the field isPublic.
         generated.addElement("public", true);
         generated.addElement("join_rules", true);
         generated.addElement("guest_access", true);
         generated.addElement("history_visibility", true);
         generated.addElement("state_events", true);
         generated.addElement("room_type", true);
         generated.addElement("forgotten", true);
         generated.addElement("tombstoned", true);
         generated.addElement("replacement_room", true);
         descriptor = generated;
      }
   }
}
