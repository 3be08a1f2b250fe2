/*
 * A coroutine context as CoroutineDispatcherBase (a copy of kotlinx.coroutines' dispatcher base)
 * sees it.
 */
package unnamed;

public interface ExecutionContext {
}
