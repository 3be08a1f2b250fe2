/*
 * Shapes the decompiled composables draw with; RECTANGLE is Compose's RectangleShape.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ShapeDefaults {
    private ShapeDefaults() {
    }

    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();
}
