/*
 * The focus owner of a ComposeOwner.
 */
package unnamed;

public interface FocusController {
}
