/*
 * Kotlin's CoroutineScope(context).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    /**
     * Wraps the context in a new CoroutineContextProvider and does nothing else with it.
     */
    public static CoroutineContextProvider toScope(CoroutineContext context) {
        return new CoroutineContextProvider(context);
    }
}
