/*
 * TypedErrorBase subtype built from a message and a kind byte.
 */
package unnamed;

public final class TypedFailure extends TypedErrorBase {
   public TypedFailure(String message, byte kind) {
      super(message, kind);
   }
}
