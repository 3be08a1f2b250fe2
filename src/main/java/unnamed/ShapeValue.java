/*
 * A Compose Shape under the name OptionalToggleContent gives it.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class ShapeValue extends LibraryValue {
    public ShapeValue(Shape real) {
        super(real);
    }
}
