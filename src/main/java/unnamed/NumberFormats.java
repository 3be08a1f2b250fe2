/*
 * A count in the default locale's grouping (Strings.formatCount), as the summary cards show it.
 */
package unnamed;

public final class NumberFormats {
    private NumberFormats() {
    }

    public static String format(long value) {
        return Strings.formatCount(value);
    }
}
