/*
 * The text input service of a ComposeOwner.
 */
package unnamed;

public interface TextInputHandler {
}
