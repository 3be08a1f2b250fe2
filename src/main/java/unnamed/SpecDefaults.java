/*
 * Exposes one shared default spec, which is the same object as DefaultSpec.EMPTY.
 */
package unnamed;

public abstract class SpecDefaults {
   public static final DefaultSpec DEFAULT = DefaultSpec.EMPTY;
}
