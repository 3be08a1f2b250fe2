/*
 * The focus owner: activeFocusTarget gives its active focus target.
 */
package unnamed;

public interface ActiveFocusOwner {
    FocusableTarget activeFocusTarget();
}
