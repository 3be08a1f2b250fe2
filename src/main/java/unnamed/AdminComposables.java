/*
 * Static composable helpers of the admin screens; here materialize, which resolves a modifier for
 * the layout node being emitted (ModifierMaterializer under another name; applyLayout in
 * RenderAction); the delete icon.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

public final class AdminComposables {
    private AdminComposables() {
    }

    public static Flow2 materialize(Composer composer, Object modifier) {
        Flow2 materialized = new Flow2(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
        composer.refresh();
        return materialized;
    }

    /** materialize under the name RenderAction gives it. */
    public static Flow2 applyLayout(Composer composer, Object modifier) {
        return materialize(composer, modifier);
    }

    /** The delete icon of a remove row. */
    public static ImageVector deleteIcon() {
        return StockIcons.delete();
    }
}
