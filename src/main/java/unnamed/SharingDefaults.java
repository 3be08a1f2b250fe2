/*
 * How the container's shared flows start: at once, and they stay for the process.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

public final class SharingDefaults {
    public static final SharingStarted start = SharingStarted.Companion.getEagerly();

    private SharingDefaults() {
    }
}
