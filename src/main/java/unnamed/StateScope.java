/*
 * A coroutine scope (kotlinx CoroutineScope) under the name ServerSetupContinuation's frame gives it.
 */
package unnamed;

public interface StateScope extends kotlinx.coroutines.CoroutineScope {
}
