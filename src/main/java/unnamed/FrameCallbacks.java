/*
 * Joins FrameTimeCallback and EventCallback, giving doFrame and onEvent empty defaults.
 */
package unnamed;

public interface FrameCallbacks extends FrameTimeCallback, EventCallback {
    @Override
    default void doFrame(long frameTimeNanos) {
    }

    default void onEvent(CallbackEvent event) {
    }
}
