/*
 * The owner of the suspend function that DelegatingContinuation resumes: resume(argument, continuation).
 */
package unnamed;

public interface AdminDelegate {
    Object resume(Object argument, kotlin.coroutines.Continuation<?> continuation);
}
