/*
 * A string resource read in composition (stringResource, also with format arguments), so it
 * follows the configuration.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResolver {
    private StringResolver() {
    }

    public static String stringResource(int id, Composer composer) {
        String text = StringResources_androidKt.stringResource(id, composer.real, 0);
        composer.refresh();
        return text;
    }

    /** stringResource under the name AdminPanelContent gives it. */
    public static String resolve(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** A string resource with its format arguments, read in composition. */
    public static String resolveFormat(int id, Object[] args, Composer composer) {
        String text = StringResources_androidKt.stringResource(id, args, composer.real, 0);
        composer.refresh();
        return text;
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String format(int id, Object[] args, Composer composer) {
        String text = StringResources_androidKt.stringResource(id, java.util.Arrays.copyOf(args, args.length), composer.real, 0);
        composer.refresh();
        return text;
    }

    /** The icon of a plain-HTTP connection. */
    public static ImageSlot httpIcon() {
        return RowIcons.http;
    }

    /** The icon of a row that stands for nothing. */
    public static ImageSlot emptyIcon() {
        return RowIcons.empty;
    }
}
