/*
 * The process-wide handler that API errors of the active session are reported to.
 */
package unnamed;


public final class HandlerHolder {
    public static ErrorCallback handler;

    private HandlerHolder() {
    }
}
