/*
 * Kotlin's LazyThreadSafetyMode constants, under the name the models use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyInitMode {
    private LazyInitMode() {
    }

    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
}
