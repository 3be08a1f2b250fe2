/*
 * Resolves a modifier for the layout node being emitted, as Layout does (materializeModifier).
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(Composer composer, Object modifier) {
        UiModifier materialized = new UiModifier(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
        composer.refresh();
        return materialized;
    }
}
