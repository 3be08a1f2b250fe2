/*
 * The type of the empty-slot marker under the name AdminPanelContent and ScreenContentLambda give it
 * (EmptyMarkers.EMPTY, the same object as Empties.EMPTY).
 */
package unnamed;

public class EmptyMarker {
    EmptyMarker() {
    }
}
