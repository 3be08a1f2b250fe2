/*
 * Static helpers; here the null-safe equality of Kotlin's ==.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Kotlin's error(message) as Compose's checks throw it. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check with no message of its own (Kotlin's check(false)). */
    public static void fail() {
        fail("Check failed.");
    }

    /** fail under the name NestedScrollNode gives it. */
    public static void throwIllegalState(String message) {
        fail(message);
    }
}
