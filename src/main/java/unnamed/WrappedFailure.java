/*
 * SessionEvent subtype that carries only a message and a cause.
 */
package unnamed;

public final class WrappedFailure extends SessionEvent {
   public WrappedFailure(String message, Throwable cause) {
      super(message, cause);
   }
}
