/*
 * Static helpers; here the null-safe equality of Kotlin's ==.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean stringsEqual(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }
}
