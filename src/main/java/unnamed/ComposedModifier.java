/*
 * A Box measure policy under the name ProgressIndicator gives it.
 */
package unnamed;

public final class ComposedModifier extends LibraryValue {
    public ComposedModifier(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
