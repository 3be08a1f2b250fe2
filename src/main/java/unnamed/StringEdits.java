/*
 * String helpers; removePrefix is Kotlin's String.removePrefix (kotlin.text.StringsKt).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringEdits {
    private StringEdits() {
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
