/*
 * Modifier helpers; here drawWithContent (withBlock): block draws the content itself.
 */
package unnamed;

import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** Compose's Paint(): a new anti-aliased paint. */
    public static PaintConfig createPaint() {
        return new PaintConfig();
    }

    public static Modifier withBlock(Object modifier, BooleanCallback block) {
        return new UiModifier(DrawModifierKt.drawWithContent(UiModifier.of(modifier), (Function1) block));
    }
}
