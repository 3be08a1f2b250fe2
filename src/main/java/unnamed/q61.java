/*
 * Kotlin's LazyThreadSafetyMode constants, under the name the models use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class q61 {
    private q61() {
    }

    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
}
