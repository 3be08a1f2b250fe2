/*
 * A Column measure policy (SpacerBuilder.create).
 */
package unnamed;

public final class SpacerModifier extends LibraryValue {
    public SpacerModifier(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
