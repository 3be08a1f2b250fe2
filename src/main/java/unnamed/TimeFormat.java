/*
 * A moment as the federation rows show it: relative to now ("5 minutes ago", "in 1 hour").
 */
package unnamed;

public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long millis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis).toString();
    }
}
