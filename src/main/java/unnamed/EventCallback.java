/*
 * A second callback type of FrameCallbacks, with no members that the code calls.
 */
package unnamed;

public interface EventCallback {
}
