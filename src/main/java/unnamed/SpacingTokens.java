/*
 * The screens' horizontal padding, in dp, under the name CreateAdminScreenKt gives it.
 */
package unnamed;

public final class SpacingTokens {
    private SpacingTokens() {
    }

    public static final float MEDIUM = Spacing.horizontal;
}
