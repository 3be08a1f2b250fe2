/*
 * The empty-slot marker (Composer.Companion.Empty) under the name ProgressIndicator gives it.
 */
package unnamed;

public final class Composers {
    private Composers() {
    }

    public static final EmptyMarker EMPTY = Empties.EMPTY;
}
