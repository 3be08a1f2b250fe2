/*
 * Equality as Kotlin compares (Intrinsics.areEqual): both null, or equals.
 */
package unnamed;

import java.util.Objects;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
