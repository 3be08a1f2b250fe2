/*
 * String helpers; startsWith is Kotlin's String.startsWith(prefix, ignoreCase) (kotlin.text.StringsKt).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
