/*
 * String helpers; startsWith, removePrefix and isBlank are Kotlin's (kotlin.text.StringsKt).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** Kotlin's isNullOrBlank: null counts as blank. */
    public static boolean isBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    /**
     * Drops what is remembered as text about a removed server. This build keeps no such text
     * outside the server list and the session manager, which ServerCleanupJob clears itself.
     */
    public static void removeCachedServer(String serverId) {
    }
}
