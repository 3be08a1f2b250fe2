/*
 * drawBehind under the name ProgressIndicator gives it.
 */
package unnamed;

import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawBehind(Object modifier, DrawAction block) {
        // Unwraps modifier through UiModifier.of, applies Compose's drawBehind with block cast to
        // a raw Function1, and wraps the returned modifier in a new UiModifier.
        return new UiModifier(DrawModifierKt.drawBehind(UiModifier.of(modifier), (Function1) block));
    }
}
