/*
 * Holds a closed flag, ordered entry and key collections and a module reference, plus a helper for
 * closing resources.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ClosableRegistry {
    public volatile boolean closed;
    public LinkedHashMap entries;
    public SavedStateStore module;
    public LinkedHashSet keys;

    /**
     * null is ignored; any Exception from closing is rethrown wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                CoreUtils.closeResource(closeable);
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        }
    }
}
