/*
 * An arrangement with a fixed space between children (Arrangement.spacedBy).
 */
package unnamed;

public final class SpacedArrangement extends LibraryValue {
    public SpacedArrangement(androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical real) {
        super(real);
    }
}
