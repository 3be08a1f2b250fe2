/*
 * Null-safe equality of Kotlin's ==, under its shortened name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class qy0 {
    private qy0() {
    }

    public static boolean O(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
