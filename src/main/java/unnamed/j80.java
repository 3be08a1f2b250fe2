/*
 * A second callback type of FrameCallbacks under its obfuscated name, with no members that the code calls.
 */
package unnamed;

public interface j80 {
}
