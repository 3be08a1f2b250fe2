/*
 * A regular expression (Kotlin's Regex); matches tests the whole input.
 */
package unnamed;

import kotlin.text.Regex;

public class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public final boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
