/*
 * Static helpers; here the null-safe equality of Kotlin's ==, and the admin and device icons.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The icon of a confirmed server admin. */
    public static ImageSlot adminIcon() {
        return RowIcons.admin;
    }

    /** The icon of a device or session. */
    public static ImageSlot deviceIcon() {
        return RowIcons.device;
    }
}
