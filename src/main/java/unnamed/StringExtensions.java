/*
 * Kotlin's String.trim() under the decompiled code's name: the text without leading and trailing
 * whitespace.
 */
package unnamed;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }
}
