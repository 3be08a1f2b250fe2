/*
 * Compose's ContentType for one autofill hint, under the name AutofillHints calls.
 */
package unnamed;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.autofill.ContentType_androidKt;

public final class AutofillHintFactory {
    private AutofillHintFactory() {
    }

    public static ContentType create(String hint) {
        return ContentType_androidKt.ContentType(hint);
    }
}
