/*
 * Kotlin's String.isBlank() and startsWith(prefix, ignoreCase).
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Delegates to Kotlin's StringsKt: isBlank is true for empty or whitespace-only text, and
 * startsWith ignores case when ignoreCase is set.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
