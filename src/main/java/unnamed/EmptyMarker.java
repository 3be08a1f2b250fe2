/*
 * The empty-slot marker (Empties.EMPTY) under ScreenContentLambda's name.
 */
package unnamed;

public class EmptyMarker {
    EmptyMarker() {
    }
}
