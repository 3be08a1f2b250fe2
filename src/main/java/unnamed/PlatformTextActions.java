/*
 * A Spacer (SpacerLayout.spacer) under the name AdminScreenContent gives it.
 */
package unnamed;

public final class PlatformTextActions {
    private PlatformTextActions() {
    }

    public static void verticalSpacer(Composer composer, Object modifier) {
        SpacerLayout.spacer(composer, modifier);
    }
}
