/*
 * The empty-slot marker (Composer.Companion.Empty) under the name ReportsAndTokensContent gives it.
 */
package unnamed;

public final class ComposerCompanion {
    private ComposerCompanion() {
    }

    public static final EmptyMarker empty = Empties.EMPTY;
}
