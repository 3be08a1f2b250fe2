/*
 * Spacing the screens share: a card's inner padding.
 */
package unnamed;

public final class Dimens {
    private Dimens() {
    }

    public static final float cardPadding = 16f;
    public static final float SPACING = 16f;

    /** A column's vertical arrangement (top), under the name MediaStatsScreen gives it. */
    public static final Object CENTER_VERTICAL = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /** A row's horizontal arrangement (start), under the name TextFieldContent gives it. */
    public static final Object START = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** The spacing of a status row's indicator and text (8 dp). */
    public static final SpacingSpec defaultSpacing = new SpacingSpec(Arrangements.spacedBy(8f));

    /** Children spaced by the given dp (Arrangement.spacedBy). */
    public static Object dp(float space) {
        return Arrangements.spacedBy(space);
    }
}
