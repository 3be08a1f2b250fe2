/*
 * Joins jc1 and j80, giving c and onEvent empty defaults.
 */
package unnamed;

public interface FrameCallbacks extends jc1, j80 {
    @Override
    default void c(long frameTimeNanos) {
    }

    default void onEvent(l31 event) {
    }
}
