/*
 * The dispatcher that runs its work in place (Dispatchers.Unconfined): it never needs a dispatch.
 */
package unnamed;

public final class UnconfinedDispatcher extends CoroutineDispatcherBase {
}
