/*
 * The shared interface pieces of TextCompose (rememberStore, randomToken, normalizeHost, ...), under
 * the name other screens call them by.
 */
package unnamed;

public abstract class Widgets extends TextCompose {
    private Widgets() {
    }

    /** The names MediaStatsScreen gives TextCompose's parts. */
    public static void statCard(String title, String value, UiModifier modifier, String detail, Composer composer, int changed, int defaults) {
        IconChip(title, value, modifier, detail, composer, changed, defaults);
    }

    /** The error (a failure: ServerException, WrappedFailure) with Retry. */
    public static void errorPanel(SessionEvent error, Action onRetry, Composer composer, int changed) {
        ErrorMessage((Throwable) error, onRetry, composer, changed);
    }

    /** The progress indicator (TextCompose.Divider shows it). */
    public static void loadingPanel(UiModifier modifier, Composer composer, int changed) {
        Divider(modifier, composer, changed);
    }

    public static String formatSize(android.content.Context context, long bytes) {
        return formatFileSize(context, bytes);
    }

    public static void endSpacer(int changed, Composer composer) {
        Spacer(changed, composer);
    }
}
