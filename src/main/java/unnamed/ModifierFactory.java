/*
 * The scope of a Box's children (BoxScope): apply places a child by an alignment (align).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static final ModifierFactory FACTORY = new ModifierFactory();

    public UiModifier apply(Object modifier, Alignment alignment) {
        return new UiModifier(BoxScopeInstance.INSTANCE.align(UiModifier.of(modifier), alignment));
    }
}
