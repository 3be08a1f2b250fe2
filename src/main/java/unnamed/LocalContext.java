/*
 * The composition local holding the Android Context (Compose's LocalContext), under the two field
 * names the code reads it by.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalContext {
    private LocalContext() {
    }

    public static final ProvidableCompositionLocal<Context> KEY = AndroidCompositionLocals_androidKt.getLocalContext();

    public static final ProvidableCompositionLocal<Context> CURRENT = KEY;
}
