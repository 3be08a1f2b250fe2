/*
 * Spacing the screens share: a card's inner padding.
 */
package unnamed;

public final class Dimens {
    private Dimens() {
    }

    public static final float cardPadding = 16f;
    public static final float SPACING = 16f;
}
