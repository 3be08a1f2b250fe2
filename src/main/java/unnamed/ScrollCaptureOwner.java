/*
 * What a scroll capture session asks for an image of the next area (ScrollCaptureContinuation re-enters it).
 */
package unnamed;

public interface ScrollCaptureOwner {
    Object requestImage(Object session, Object area, kotlin.coroutines.Continuation<Object> continuation);
}
