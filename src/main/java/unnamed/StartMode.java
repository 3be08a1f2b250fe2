/*
 * Where a coroutine starts: immediate is the main thread, without a dispatch when already on it
 * (Dispatchers.Main.immediate).
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class StartMode {
    public static final MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();

    private StartMode() {
    }
}
