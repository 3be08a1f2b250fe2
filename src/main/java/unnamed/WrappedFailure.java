/*
 * SessionEvent subtype that carries only a message and a cause.
 */
package unnamed;

public final class WrappedFailure extends ServerException {
   public WrappedFailure(String message, Throwable cause) {
      super(message, cause);
   }
}
