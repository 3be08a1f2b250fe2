/*
 * Whether a layout pass is the lookahead one.
 */
package unnamed;

public interface LayoutState {
    boolean isLookahead();
}
