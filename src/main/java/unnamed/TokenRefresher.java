/*
 * Refreshes a token (TokenRefreshContinuation re-enters it).
 */
package unnamed;

public interface TokenRefresher {
    Object refresh(Object token, kotlin.coroutines.Continuation<Object> continuation);
}
