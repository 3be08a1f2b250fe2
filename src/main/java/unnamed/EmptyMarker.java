/*
 * The type of the empty-slot marker under the name AdminPanelContent gives it (EmptyMarkers.EMPTY,
 * the same object as Empties.EMPTY).
 */
package unnamed;

public class EmptyMarker {
    EmptyMarker() {
    }
}
