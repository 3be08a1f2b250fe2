/*
 * The event that FrameCallbacks.onEvent takes, with no members that the code calls.
 */
package unnamed;

public final class CallbackEvent {
}
