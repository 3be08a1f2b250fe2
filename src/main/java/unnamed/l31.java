/*
 * The event that FrameCallbacks.onEvent takes, under its obfuscated name, with no members that the code calls.
 */
package unnamed;

public final class l31 {
}
