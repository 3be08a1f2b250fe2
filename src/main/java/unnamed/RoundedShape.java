/*
 * A shape with rounded corners (RoundedCornerShape).
 */
package unnamed;

public final class RoundedShape extends LibraryValue {
    public RoundedShape(androidx.compose.ui.graphics.Shape real) {
        super(real);
    }
}
