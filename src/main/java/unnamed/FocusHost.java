/*
 * What FocusLookup reads from its owner: the root's bounds (kind 0) and the focus target (the
 * focused rectangle, other kinds).
 */
package unnamed;

public final class FocusHost {
    public Object rootBounds;
    public FocusableTarget focusTarget;
}
