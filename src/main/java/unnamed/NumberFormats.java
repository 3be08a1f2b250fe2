/*
 * A count in the default locale's grouping (NumberFormat), as the summary cards show it.
 */
package unnamed;

import java.text.NumberFormat;

public final class NumberFormats {
    private NumberFormats() {
    }

    public static String format(long value) {
        return NumberFormat.getInstance().format(value);
    }
}
