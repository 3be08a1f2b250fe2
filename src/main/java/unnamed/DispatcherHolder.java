/*
 * Kotlin's IO dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    /**
     * Read once when the class is initialized, so every caller shares this one dispatcher object.
     */
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
