/*
 * Holds INITIAL_VALUE, which is set to zero when the class loads.
 */
package unnamed;

public abstract class NumericDefaults {
   public static final int INITIAL_VALUE;

   static {
      INITIAL_VALUE = 0;

      for(int i = 0; i < 4; ++i) {
      }

   }
}
