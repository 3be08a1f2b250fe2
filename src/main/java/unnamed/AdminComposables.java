/*
 * Static composable helpers of the admin screens; here materialize, which resolves a modifier for
 * the layout node being emitted (ModifierMaterializer under another name; applyLayout in
 * RenderAction); withLayoutId; the delete icon.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.LayoutIdKt;

public final class AdminComposables {
    private AdminComposables() {
    }

    public static Flow2 materialize(Composer composer, Object modifier) {
        Flow2 materialized = new Flow2(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
        composer.refresh();
        return materialized;
    }

    /** layoutId: the modifier tagged with id, for a parent's measure policy to find. */
    public static Flow2 withLayoutId(Object modifier, Object id) {
        return new Flow2(LayoutIdKt.layoutId(UiModifier.of(modifier), id));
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
