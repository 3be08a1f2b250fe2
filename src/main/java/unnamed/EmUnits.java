/*
 * Scales a packed text size by an em multiplier. The multiplier must be in em and the value must
 * not be; either breach is sent to Assertions and 0 is returned.
 */
package unnamed;

public abstract class EmUnits {
   public static final long DEFAULT_TEXT_SIZE = TextUnitFactory.sp(14);

   public static final long convertEmToPx(long value, long multiplier) {
      if (!TextUnitBits.isEm(multiplier)) {
         Assertions.require(ComposerHashing.concatMessages("The multiplier must be in em, but was ", TextUnitBits.format(multiplier), "."));
         return 0L;
      } else if (TextUnitBits.isEm(value)) {
         Assertions.fail(ComposerHashing.concatMessages("Cannot convert Em to Px when style.fontSize is Em (", TextUnitBits.format(multiplier), "). Please declare the style.fontSize with Sp units instead."));
         return 0L;
      } else {
         // Upper bits carry the unit type; an unspecified size falls back to the default.
         long type = value & 1095216660480L;
         // With no unit bits, the 14 sp default is scaled instead and keeps its own unit bits.
         if (type == 0L) {
            float factor = TextUnitBits.value(multiplier);
            long defaultSize = DEFAULT_TEXT_SIZE;
            TextUnitFactory.ensureSp(defaultSize);
            return TextUnitFactory.pack(TextUnitBits.value(defaultSize) * factor, 1095216660480L & defaultSize);
         }

         // A 16 sp value with a 1.5 em multiplier packs to 24 sp with the value's unit bits.
         float factor = TextUnitBits.value(multiplier);
         TextUnitFactory.ensureSp(value);
         return TextUnitFactory.pack(TextUnitBits.value(value) * factor, type);
      }
   }
}
