/*
 * Kotlin's coroutine dispatchers: Default (defaultDispatcher) and IO (DISPATCHER).
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    /**
     * The Default dispatcher, wrapped in a CoroutineDispatcherType and created once when the class
     * loads.
     */
    public static final CoroutineDispatcherType defaultDispatcher = new CoroutineDispatcherType(Dispatchers.getDefault());

    private DispatcherProvider() {
    }

    /**
     * The IO dispatcher in the same wrapper type, also created once when the class loads.
     */
    public static final CoroutineDispatcherType DISPATCHER = new CoroutineDispatcherType(Dispatchers.getIO());
}
