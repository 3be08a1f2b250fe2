/*
 * The empty-slot marker that Composer.rememberedValue returns for a slot never written, under the
 * name AdminPanelContent gives it (Empties.EMPTY).
 */
package unnamed;

public final class EmptyMarkers {
    private EmptyMarkers() {
    }

    public static final EmptyMarker EMPTY = Empties.EMPTY;
}
