/*
 * A frame callback: doFrame runs with the frame time in nanoseconds.
 */
package unnamed;

public interface FrameTimeCallback {
    void doFrame(long frameTimeNanos);
}
