/*
 * The composition local a screen reads to move on to another route (navigate): the navigation
 * host provides it; the default goes nowhere.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;

public final class LocalActionCallback {
    private LocalActionCallback() {
    }

    public static final ActionCallback NONE = route -> Unit.INSTANCE;

    public static final ProvidableCompositionLocal<ActionCallback> CURRENT = CompositionLocalKt.staticCompositionLocalOf(() -> NONE);
}
