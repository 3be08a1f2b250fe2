/*
 * A string resource read in composition (stringResource), so it follows the configuration.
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
}
