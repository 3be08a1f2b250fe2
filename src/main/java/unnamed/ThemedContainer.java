/*
 * The themed container that AdminScreenContent 6 restarts: it runs its content under the app's
 * theme, which the root already provides.
 */
package unnamed;

public final class ThemedContainer {
    private ThemedContainer() {
    }

    public static void render(Theme theme, Label label, ContentColorSet colors, ComposableSlot content, Composer composer, int changed) {
        content.f(composer, 0);
    }
}
