/*
 * A regular expression, under the name TextCompose gives it.
 */
package unnamed;

public final class PatternHolder extends RegexPattern {
    public PatternHolder(String pattern) {
        super(pattern);
    }
}
