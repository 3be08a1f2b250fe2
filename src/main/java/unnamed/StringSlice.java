/*
 * Static helpers; here Kotlin's isBlank, removePrefix, substringBefore, trim and contains on strings.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static wrappers over Kotlin's StringsKt text functions. Every substringBefore variant passes
 * text itself as the value to use when the delimiter is missing, so an absent delimiter returns
 * the whole string.
 */
public final class StringSlice {
    private StringSlice() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String substringBefore(String text, char delimiter) {
        // For "a.b" and '.' this returns "a", and for "ab" it returns "ab".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String truncate(String text, int length) {
        // take returns the first length characters, or the whole text when it is shorter, and
        // throws for a negative length.
        return StringsKt.take(text, length);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBeforeChar(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
