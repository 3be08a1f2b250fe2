/*
 * A compiled regular expression (Kotlin's Regex) under the decompiled code's name: matches tests
 * the whole input.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextPattern {
    private final Pattern pattern;

    public TextPattern(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
