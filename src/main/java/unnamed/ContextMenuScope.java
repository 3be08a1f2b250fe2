/*
 * The scope a context menu's content fills with its items; render draws them with the menu colours.
 */
package unnamed;

public final class ContextMenuScope {
    public StateList items;

    /** Draws the items; each is a composable content lambda. */
    public void render(ColorContextMenu colors, Composer composer, int changed) {
        for (Object item : items) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) item).invoke(composer.real, 0);
            composer.refresh();
        }
    }
}
